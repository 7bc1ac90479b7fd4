/*
 * Ad listener for the error screen that only logs outcomes to standard output: the error code when
 * an ad fails to load, and a marker line when one loads.
 */
package com.alvivex.rtoindia.fetch_details;

import com.google.android.gms.ads.AdListener;

class ErrorAdListener extends AdListener {
    final error_act errorActivity;

    ErrorAdListener(error_act errorActivity)
    {
        this.errorActivity = errorActivity;
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        System.out.println("FAiled" + errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println("ADSENSE : DONE");
    }
}
