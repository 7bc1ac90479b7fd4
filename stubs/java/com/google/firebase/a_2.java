// Stand-in for Firebase's data-collection-default event: published when collection is switched on or off.
package com.google.firebase;

public class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        this.a = enabled;
    }
}
