package com.alvivex.rtoindia.rtooffice;

import com.google.android.gms.ads.b_2;

class OfficeAdListener extends b_2 {
    final RTOOffice office;

    OfficeAdListener(final RTOOffice rtoOffice) {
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
        System.out.println("ADSENSE : DONE");
        this.office.showInterstitial();
    }
}
