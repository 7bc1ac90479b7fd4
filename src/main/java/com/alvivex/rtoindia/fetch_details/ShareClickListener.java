/*
 * Click listener that builds a plain-text summary of the vehicle on screen and hands it to
 * VehicleDetails.shareDetails. Each of the twelve fields is written as "Label - value", read
 * straight from its TextView in a fixed order, with a blank line before the next field.
 */
package com.alvivex.rtoindia.fetch_details;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    ShareClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        // For example, the text starts "Registration Number - DL4C8990", then two newlines, then
        // "Registration Date - ...". It ends with the fuel norms value and no trailing newline,
        // and each value is copied exactly as its TextView shows it.
        String shareData = "Registration Number - " + vehicleDetails.regNoText.getText() + "\n\n"
                + "Registration Date - " + vehicleDetails.regDateText.getText() + "\n\n"
                + "Owner Name - " + vehicleDetails.ownerNameText.getText().toString() + "\n\n"
                + "Maker Model - " + vehicleDetails.makerText.getText().toString() + "\n\n"
                + "Fuel Type - " + vehicleDetails.fuelTypeText.getText().toString() + "\n\n"
                + "Vehicle Type - " + vehicleDetails.vehicleTypeText.getText().toString() + "\n\n"
                + "Chassis No - " + vehicleDetails.chassisNumberText.getText().toString() + "\n\n"
                + "Engine No - " + vehicleDetails.engineNumberText.getText().toString() + "\n\n"
                + "Registration Authority - " + vehicleDetails.regAuthText.getText().toString() + "\n\n"
                + "Insurance Upto - " + vehicleDetails.insuranceUptoText.getText().toString() + "\n\n"
                + "Fitness Upto - " + vehicleDetails.fitUptoText.getText().toString() + "\n\n"
                + "Fuel Norms - " + vehicleDetails.fuelNormsText.getText().toString();
        vehicleDetails.shareDetails(shareData);
    }
}
