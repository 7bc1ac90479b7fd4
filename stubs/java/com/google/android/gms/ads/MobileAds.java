// Stand-in for the ads SDK's MobileAds: initialize(Context, app id) has nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
