package com.alvivex.rtoindia.fetch_details;

import lib.dialog.common.DialogButtonListener;

class ConfirmCallback implements DialogButtonListener {
    final VehicleDetails vehicleDetails;

    ConfirmCallback(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onButtonClicked(int i) {
        // Only -1 opens the Play Store; any other button value does nothing.
        if (i == -1) {
            vehicleDetails.openPlayStore();
        }
    }
}
