// Stand-in for Google Play services' Preconditions: a(Object) is the not-null check.
package com.google.android.gms.common.internal;

public class q {
    /** Returns the object; throws NullPointerException if it is null. */
    public static <T> T a(T object) {
        if (object == null) {
            throw new NullPointerException("null reference");
        }
        return object;
    }
}
