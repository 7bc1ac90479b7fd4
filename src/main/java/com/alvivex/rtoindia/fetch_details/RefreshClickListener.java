/*
 * Click listener that searches again for the vehicle whose registration number is stored at index
 * 1 of detailList. The number is trimmed before the search.
 */
package com.alvivex.rtoindia.fetch_details;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    RefreshClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        vehicleDetails.searchVehicle(vehicleDetails.detailList.get(1).trim());
    }
}
