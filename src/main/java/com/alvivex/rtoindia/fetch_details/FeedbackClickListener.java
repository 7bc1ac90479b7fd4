/*
 * Click listener that opens FeedbackActivity from the vehicle details screen. It builds the intent
 * on the application context and starts it through the VehicleDetails activity.
 */
package com.alvivex.rtoindia.fetch_details;

import android.content.Intent;
import android.view.View;

import com.alvivex.rtoindia.welcome.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
    final VehicleDetails vehicleDetails;

    FeedbackClickListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(vehicleDetails.getApplicationContext(), FeedbackActivity.class);
        vehicleDetails.startActivity(intent);
    }
}
