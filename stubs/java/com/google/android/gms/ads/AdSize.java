// Stand-in for the ads SDK's AdSize: BANNER is the size the screens ask for (a plain token, since
// nothing is ever shown).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
