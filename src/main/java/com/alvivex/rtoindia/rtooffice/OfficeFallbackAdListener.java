package com.alvivex.rtoindia.rtooffice;

import com.google.android.gms.ads.b_2;

class OfficeFallbackAdListener extends b_2 {
    final RTOOffice office;

    OfficeFallbackAdListener(final RTOOffice rtoOffice) {
        this.office = rtoOffice;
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
        this.office.showInterstitial();
    }
}
