/*
 * Listener for the interstitial ad shown by ProcessRequest. It moves the flow forward by calling
 * proceedIfRc when the ad is opened, clicked or closed, and only prints load results. Because of
 * this, proceedIfRc can be called more than once for one ad, for example on open and again on
 * close.
 */
package com.alvivex.rtoindia.fetch_details;

import com.google.android.gms.ads.AdListener;

class ProcessRequestAdListener extends AdListener {
    final ProcessRequest processRequest;

    ProcessRequestAdListener(ProcessRequest processRequest) {
        this.processRequest = processRequest;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        System.out.println("ADS ADclosed");
        // Closing also proceeds, so a user who dismisses the ad without clicking it still reaches
        // proceedIfRc.
        processRequest.proceedIfRc();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        System.out.println((new StringBuilder()).append("ADS Full Screen").append(i).toString());
    }

    @Override
    public void onAdOpened() {
        processRequest.proceedIfRc();
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println("ADS Full Screen LOADED");
    }

    @Override
    public void onAdClicked() {
        processRequest.proceedIfRc();
        System.out.println("ADS Clicked");
        super.onAdClicked();
    }
}
