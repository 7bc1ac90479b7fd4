// Stand-in for the ads SDK's InterstitialAd under its short name: a(String) sets the unit id,
// a(d_2) loads.
package com.google.android.gms.ads;

import android.content.Context;

public class i extends InterstitialAd {

    public i(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(d_2 request) {
        loadAd(request);
    }
}
