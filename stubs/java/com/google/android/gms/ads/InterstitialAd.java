// Stand-in for the ads SDK's InterstitialAd: every load answers "no fill", so b() (is loaded) is
// always false and c() (show) does nothing; a(AdListener) sets the listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        AdListener.answerNoFill(() -> listener);
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
