// Stand-in for the ads SDK's MobileAds: a(Context, String app id) initialises; nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class j {

    public static void a(Context context, String appId) {
    }
}
