/*
 * Tests of the analytics connector that c_2.a returns. They check that a second call gives the
 * same instance, and that only events and user properties whose origin, name and keys are accepted
 * reach AppMeasurement. They also check that data collection events switch measurement on and off,
 * and that some origins accept one listener each. The subscriber lambda stores each handler in the
 * static list, so either test can later deliver events to it.
 */
package com.google.firebase.analytics.a;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorTest {
    /** The handlers the shared connector subscribed when it was made (whichever test made it). */
    private static final List<com.google.firebase.a.b_2> subscribed = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private a_2 connector() {
        // The subscriber checks that it is asked for com.google.firebase.a_2 events, and wraps the
        // handler so that each event runs on the executor it was given.
        return c_2.a(FirebaseApp.initializeApp(context), context, (type, executor, handler) -> {
            assertEquals(com.google.firebase.a_2.class, type);
            subscribed.add(event -> executor.execute(() -> handler.a(event)));
        });
    }

    private static Bundle bundle(String key) {
        Bundle b = new Bundle();
        b.putString(key, "v");
        return b;
    }

    @Test
    public void sharedConnectorPassesAcceptedCallsToMeasurement() {
        a_2 connector = connector();
        assertSame(connector, connector());
        AppMeasurement measurement = AppMeasurement.zza(context, null);
        // The sizes are taken before the calls, since the measurement instance may already hold
        // entries from the other test.
        int events = measurement.events.size(), properties = measurement.userProperties.size();

        Bundle params = bundle("item");
        // Of the four events only the first is passed on: the others have origin "other", a name
        // starting with "_", or a "firebase_" key; the properties below are filtered the same way.
        connector.a("fcm", "open", params);
        connector.a("other", "open", params);
        connector.a("fcm", "_open", params);
        connector.a("fcm", "open", bundle("firebase_item"));
        connector.a("crash", "mode", (Object) "dark");
        connector.a("other", "mode", (Object) "dark");
        connector.a("crash", "firebase_mode", (Object) "dark");

        assertEquals(events + 1, measurement.events.size());
        assertArrayEquals(new Object[]{"fcm", "open", params}, measurement.events.get(events));
        assertEquals(properties + 1, measurement.userProperties.size());
        assertArrayEquals(new Object[]{"crash", "mode", "dark"}, measurement.userProperties.get(properties));

        // Collection starts enabled in the measurement config; delivering a false event to the
        // first stored handler turns measurement off, and a true event turns it back on.
        assertTrue(measurement.config.getBoolean("dataCollectionDefaultEnabled"));
        subscribed.get(0).a(new com.google.firebase.a.a_2(new com.google.firebase.a_2(false)));
        assertFalse(measurement.enabled);
        subscribed.get(0).a(new com.google.firebase.a.a_2(new com.google.firebase.a_2(true)));
        assertTrue(measurement.enabled);
    }

    @Test
    public void oneListenerPerOrigin() {
        a_2 connector = connector();
        List<String> heard = new ArrayList<>();
        // The listener only records the event names it hears.
        a_2.b_2 listener = new a_2.b_2(null, null) {
            @Override
            public void a(String origin, String name, Bundle params) {
                heard.add(name);
            }
        };
        // A non-null result means the listener was registered: "fiam" and "crash" accept one
        // listener each, a second for the same origin gives null, and "fcm" and "other" give null
        // at once.
        assertNotNull(connector.a("fiam", listener));
        assertNull(connector.a("fiam", listener));
        assertNotNull(connector.a("crash", listener));
        assertNull(connector.a("crash", listener));
        assertNull(connector.a("fcm", listener));
        assertNull(connector.a("other", listener));

        // The one event reaches both registrations, so "open" is heard twice.
        connector.a("fcm", "open", (Bundle) null);
        assertEquals(List.of("open", "open"), heard);
    }
}
