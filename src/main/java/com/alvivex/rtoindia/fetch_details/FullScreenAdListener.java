/*
 * Listener for a full-screen ad on the vehicle details screen. It only prints its close, load and
 * failure events to standard output and changes nothing on VehicleDetails.
 */
package com.alvivex.rtoindia.fetch_details;

import com.google.android.gms.ads.AdListener;

class FullScreenAdListener extends AdListener {
    final VehicleDetails vehicleDetails;

    FullScreenAdListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        System.out.println("ADclosed");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Failure output is "Full Screen" followed by the error code; for example, code 0 prints
        // "Full Screen0".
        System.out.println((new StringBuilder()).append("Full Screen").append(i).toString());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println("Full Screen LOADED");
    }
}
