package com.alvivex.rtoindia.fetch_details;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    RetryClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        // Shares the registration number through shareToWhatsapp, the same action as
        // RefreshClickListener.
        vehicleDetails.shareToWhatsapp(vehicleDetails.regNoText.getText().toString());
    }
}
