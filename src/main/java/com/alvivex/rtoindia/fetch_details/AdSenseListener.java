/*
 * Ad listener that prints a load success or a failure code to standard output. Closing the ad only
 * runs the base AdListener behavior.
 */
package com.alvivex.rtoindia.fetch_details;

import com.google.android.gms.ads.AdListener;

class AdSenseListener extends AdListener {
    final ProcessRequest processRequest;

    AdSenseListener(ProcessRequest processRequest) {
        this.processRequest = processRequest;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Prints the error code appended to "FAiled"; for example, code 3 prints "FAiled3".
        System.out.println((new StringBuilder()).append("FAiled").append(i).toString());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println("ADSENSE : DONE");
    }
}
