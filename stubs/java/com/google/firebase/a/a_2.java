// Stand-in for Firebase's event (com.google.firebase.events.Event): wraps the published payload.
package com.google.firebase.a;

public class a_2 {
    private final Object payload;

    public a_2(Object payload) {
        this.payload = payload;
    }

    /** The payload. */
    public Object a() {
        return payload;
    }
}
