// Stand-in for the ads SDK's AdRequest: nothing is ever served, so a request holds nothing;
// Builder.b(String) (test device) is accepted and dropped.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public void b(String testDevice) {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
