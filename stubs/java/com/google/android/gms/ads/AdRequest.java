// Stand-in for the ads SDK's AdRequest: nothing is ever served, so a request holds nothing;
// Builder.addTestDevice is accepted and dropped.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public void addTestDevice(String testDevice) {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
