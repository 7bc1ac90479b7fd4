package com.alvivex.rtoindia.fetch_details;

import android.view.View;

class WhatsappShareClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    WhatsappShareClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        // Both the floating button and the WhatsApp button share the registration number through
        // shareToWhatsapp.
        vehicleDetails.shareToWhatsapp(vehicleDetails.regNoText.getText().toString());
    }
}
