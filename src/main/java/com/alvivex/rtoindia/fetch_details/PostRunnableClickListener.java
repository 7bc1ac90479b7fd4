package com.alvivex.rtoindia.fetch_details;

import android.view.View;

class PostRunnableClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    PostRunnableClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        // Posting runs rateDialogTask on the handler's thread after the click handling returns, not
        // inside it.
        vehicleDetails.handler.post(vehicleDetails.rateDialogTask);
    }
}
