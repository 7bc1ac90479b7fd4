/*
 * Checks that the object built by a_2.a passes each call to the Nf it keeps in its private field
 * "a" and returns Nf's answer. Reflection reads that field so that the test can inspect Nf's
 * public lists and fields directly.
 */
package com.google.android.gms.measurement.a;

import static org.junit.Assert.*;

import android.os.Bundle;

import b.a.b.a.d.g.Nf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MeasurementWrapperTest {
    @Test
    public void everyCallReachesNfAndReturnsItsAnswer() throws Exception {
        Bundle extras = new Bundle();
        a_2 wrapper = a_2.a(RuntimeEnvironment.getApplication(), "tag", "key", "value", extras);
        Field held = a_2.class.getDeclaredField("a");
        held.setAccessible(true);
        Nf nf = (Nf) held.get(wrapper);
        assertSame(extras, nf.extras);
        assertEquals("value", wrapper.c());
        assertEquals("tag", wrapper.e());
        assertEquals("key", wrapper.f());
        // Nf.a() pre-increments a counter that starts at 0, so the first id is 1 and the next is
        // 2.
        assertEquals(1L, wrapper.a());
        assertEquals(2L, wrapper.a());

        wrapper.a((android.app.Activity) null, "Home", "HomeActivity");
        assertEquals("Home", wrapper.b());
        assertEquals("HomeActivity", wrapper.d());

        Bundle params = new Bundle();
        wrapper.a("fcm", "open", params);
        assertArrayEquals(new Object[]{"fcm", "open", params}, nf.events.get(0));
        wrapper.a("fcm", "mode", (Object) "dark");
        wrapper.a("fiam", "_seen", (Object) 1);
        // With null origin and prefix and includeInternal false, "_seen" is left out because it
        // starts with "_"; with origin "fiam" and true, it is the only match.
        assertEquals(Map.of("mode", "dark"), wrapper.a(null, null, false));
        assertEquals(Map.of("_seen", 1), wrapper.a("fiam", null, true));
        // Only "mode" was stored with origin "fcm", so the count is 1.
        assertEquals(1, wrapper.c("fcm"));

        Bundle property = new Bundle();
        property.putString("origin", "fcm");
        property.putString("name", "promo");
        wrapper.c(property);
        // "pro" is a prefix of "promo", so the property is found; b("fcm", "promo", null) then
        // removes it by exact name, which leaves nothing for a(null, null).
        assertEquals(List.of(property), wrapper.a("fcm", "pro"));
        wrapper.b("fcm", "promo", null);
        assertTrue(wrapper.a(null, null).isEmpty());

        Bundle action = new Bundle();
        action.putString("k", "v");
        wrapper.a(action);
        assertSame(action, nf.lastAction);
        // The bundle returned by b carries the same "k" value as the action that Nf keeps.
        assertEquals("v", wrapper.b(action).getString("k"));

        wrapper.a("unit");
        assertEquals(Set.of("unit"), nf.openAdUnits);
        // Open ad units are a set, so closing the unit removes its only entry.
        wrapper.b("unit");
        assertTrue(nf.openAdUnits.isEmpty());
    }
}
