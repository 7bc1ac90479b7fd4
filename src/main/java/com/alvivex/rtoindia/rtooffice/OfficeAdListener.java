/*
 * Banner ad listener for RTOOffice. A failure only prints the error code. Each successful load
 * calls showInterstitial, which shows the interstitial only when it is enabled and already loaded.
 */
package com.alvivex.rtoindia.rtooffice;

import com.google.android.gms.ads.AdListener;

class OfficeAdListener extends AdListener {
    final RTOOffice office;

    OfficeAdListener(final RTOOffice rtoOffice) {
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
        System.out.println("ADSENSE : DONE");
        this.office.showInterstitial();
    }
}
