/*
 * Banner ad listener for VehicleDetails that prints the load result to standard output. Closing
 * the ad only runs the base AdListener behavior.
 */
package com.alvivex.rtoindia.fetch_details;

import com.google.android.gms.ads.AdListener;

class VehicleDetailsAdListener extends AdListener {
    final VehicleDetails vehicleDetails;

    VehicleDetailsAdListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // For example, error code 2 prints "FAiled2".
        System.out.println((new StringBuilder()).append("FAiled").append(i).toString());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println("ADSENSE : DONE");
    }
}
