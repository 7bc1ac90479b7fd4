/*
 * Click listener that closes the VehicleDetails screen by finishing its activity, which removes it
 * from the back stack.
 */
package com.alvivex.rtoindia.fetch_details;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    CloseClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        vehicleDetails.finish();
    }
}
