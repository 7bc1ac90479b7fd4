// Stand-in for the ads SDK's AdRequest under its short name; a_2 is its builder, a() builds.
package com.google.android.gms.ads;

public class d_2 extends AdRequest {

    public static class a_2 extends AdRequest.Builder {

        public d_2 a() {
            return new d_2();
        }
    }
}
