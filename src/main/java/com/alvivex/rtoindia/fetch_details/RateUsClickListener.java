package com.alvivex.rtoindia.fetch_details;

import android.view.View;

class RateUsClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    RateUsClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        // Posting runs rateDialogTask on the handler's thread after the click handling returns, not
        // inside it.
        vehicleDetails.handler.post(vehicleDetails.rateDialogTask);
    }
}
