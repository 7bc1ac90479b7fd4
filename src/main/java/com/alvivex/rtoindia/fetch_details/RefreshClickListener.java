package com.alvivex.rtoindia.fetch_details;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    RefreshClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        // Shares the registration number through shareToWhatsapp, the same action as
        // RetryClickListener.
        vehicleDetails.shareToWhatsapp(vehicleDetails.regNoText.getText().toString());
    }
}
