// Stand-in for the ads SDK's AdSize under its short name: g is the banner size the screens ask for.
package com.google.android.gms.ads;

public class e_2 extends AdSize {
    public static final e_2 g = new e_2();
}
