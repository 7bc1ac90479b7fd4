package com.alvivex.rtoindia.recent;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener. On onAdLoaded it calls showInterstitial, which acts only when the flag is "1"
 * and isLoaded() returns true.
 */
class AdsenseAdListener extends AdListener {
    final RecentHistory history;

    AdsenseAdListener(final RecentHistory recentHistory) {
        this.history = recentHistory;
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
        this.history.showInterstitial();
    }
}
