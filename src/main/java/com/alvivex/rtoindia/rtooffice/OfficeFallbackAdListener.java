package com.alvivex.rtoindia.rtooffice;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial ad listener for RTOOffice. A failure only prints the error code. On load it calls
 * showInterstitial, so the interstitial appears once it is ready, provided the config flag is "1".
 */
class OfficeFallbackAdListener extends AdListener {
    final RTOOffice office;

    OfficeFallbackAdListener(final RTOOffice rtoOffice) {
        this.office = rtoOffice;
    }

    public void onAdClosed() {
        super.onAdClosed();

    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        System.out.println("FAiled" + errorCode);
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println("FAiled11");
        this.office.showInterstitial();
    }
}
