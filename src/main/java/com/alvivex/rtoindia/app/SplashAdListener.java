package com.alvivex.rtoindia.app;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

/**
 * Moves SplashActivity onward after the interstitial ad. A successful load logs an analytics event
 * and calls showAdOrContinue. A failed load logs an event carrying the error code and routes on
 * via routeFromIntent. Closing the ad also routes on, while a click only calls the base class.
 */
class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.routeFromIntent();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        System.out.println("FAiled" + errorCode);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "FULLSCARREN");
        bundle.putString("item_name", "SPLASHSCREENAD");
        bundle.putString("content_type", "ADNOT OPEN:" + errorCode);
        // Both outcomes log under the standard select_content name, and only content_type tells
        // success apart from failure.
        this.activity.analytics.logEvent("select_content", bundle);
        this.activity.routeFromIntent();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println("FAiled" + 191);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "FULLSCARREN");
        bundle.putString("item_name", "SPLASHSCREENAD");
        bundle.putString("content_type", "AD OPEN DONE");
        this.activity.analytics.logEvent("select_content", bundle);
        this.activity.showAdOrContinue();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
