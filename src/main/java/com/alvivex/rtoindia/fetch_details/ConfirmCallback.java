package com.alvivex.rtoindia.fetch_details;

import android.content.DialogInterface;

import hotchemi.android.rate.OnClickButtonListener;

class ConfirmCallback implements OnClickButtonListener {
    final VehicleDetails vehicleDetails;

    ConfirmCallback(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClickButton(int which) {
        // Only the positive button opens the Play Store; any other button does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            vehicleDetails.openPlayStore();
        }
    }
}
