package com.alvivex.rtoindia.recent;

import com.google.android.gms.ads.b_2;

/**
 * Listener on the interstitial. On d() it calls showInterstitial, which acts only when the flag is
 * "1" and b() returns true.
 */
class FallbackAdListener extends b_2 {
    final RecentHistory history;

    FallbackAdListener(final RecentHistory recentHistory) {
        this.history = recentHistory;
    }

    public void a() {
        super.a();

    }

    public void a(int errorCode) {
        super.a(errorCode);
        System.out.println("FAiled" + errorCode);
    }

    public void d() {
        super.d();
        System.out.println("FAiled11");
        this.history.showInterstitial();
    }
}
