package com.alvivex.rtoindia.recent;

import com.google.android.gms.ads.AdListener;

/**
 * Listener on the interstitial. On onAdLoaded it calls showInterstitial, which acts only when the flag
 * is "1" and isLoaded() returns true.
 */
class FallbackAdListener extends AdListener {
    final RecentHistory history;

    FallbackAdListener(final RecentHistory recentHistory) {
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
        System.out.println("FAiled11");
        this.history.showInterstitial();
    }
}
