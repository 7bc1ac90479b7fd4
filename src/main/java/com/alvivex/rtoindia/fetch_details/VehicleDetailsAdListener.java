package com.alvivex.rtoindia.fetch_details;

import com.google.android.gms.ads.AdListener;

/**
 * Only logs. Its log text matches AdSenseListener, so the two cannot be told apart in logs.
 */
class VehicleDetailsAdListener extends AdListener {
    final VehicleDetails vehicleDetails;

    VehicleDetailsAdListener(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        System.out.println((new StringBuilder()).append("FAiled").append(i).toString());
    }

    @Override
    public void d() {
        super.d();
        System.out.println("ADSENSE : DONE");
    }
}
