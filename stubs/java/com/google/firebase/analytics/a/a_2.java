// Stand-in for Firebase's analytics connector interface, as com.google.firebase.analytics.a.c_2
// implements it: register a listener per origin, log events, set user properties.
// c_2 inherits the member type b_2, so its "b_2" means a_2.b_2 both for the listener it is given and
// for the handle it makes with new b_2(connector, origin): b_2 is one class serving as both.
package com.google.firebase.analytics.a;

import android.os.Bundle;

public interface a_2 {
    /** Registers the listener for the origin; returns its handle, or null if none was made. */
    a_3 a(String origin, b_2 listener);

    /** Logs an event from the origin. */
    void a(String origin, String name, Bundle params);

    /** Sets a user property from the origin. */
    void a(String origin, String name, Object value);

    /** The handle of one listener registration. */
    interface a_3 {}

    /** A listener registration of the origin in the connector. As the listener, a subclass overrides
     * a(origin, name, params) to be told of each event measurement logs. */
    class b_2 implements a_3 {
        public final c_2 connector;
        public final String origin;

        public b_2(c_2 connector, String origin) {
            this.connector = connector;
            this.origin = origin;
        }

        public void a(String origin, String name, Bundle params) {}
    }
}
