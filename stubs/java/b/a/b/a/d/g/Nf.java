// Stand-in for Google measurement's SDK core behind com.google.android.gms.measurement.a.a_2: in memory.
// Each call is answered from what this instance stores: the arguments it was made with (tag, key,
// value), logged events {origin, name, params}, user properties (name -> {origin, value}), conditional
// user properties (bundles with "origin" and "name"), the current screen, open ad units and the last
// action bundle.
package b.a.b.a.d.g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Nf {
    public final String tag;
    public final String key;
    public final String value;
    public final Bundle extras;
    public final List<Object[]> events = new ArrayList<>();
    public final Map<String, Object[]> userProperties = new LinkedHashMap<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final Set<String> openAdUnits = new LinkedHashSet<>();
    public String screenName;
    public String screenClass;
    public Bundle lastAction;
    private long lastId;

    public Nf(String tag, String key, String value, Bundle extras) {
        this.tag = tag;
        this.key = key;
        this.value = value;
        this.extras = extras;
    }

    public static Nf a(Context context, String tag, String key, String value, Bundle extras) {
        return new Nf(tag, key, value, extras);
    }

    /** The wrapper over this instance. */
    public a_2 f() {
        return new a_2(this);
    }

    /** A new id, one more than the last. */
    public synchronized long a() {
        return ++lastId;
    }

    /** Conditional user properties of the origin (null: any) whose name starts with prefix (null: any). */
    public synchronized List<Bundle> a(String origin, String prefix) {
        List<Bundle> out = new ArrayList<>();
        for (Bundle b : conditionalProperties) {
            if ((origin == null || origin.equals(b.getString("origin")))
                    && (prefix == null || String.valueOf(b.getString("name")).startsWith(prefix))) {
                out.add(b);
            }
        }
        return out;
    }

    /** User properties of the origin (null: any) whose name starts with prefix (null: any); names
     * starting "_" only when includeInternal. */
    public synchronized Map<String, Object> a(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object[]> e : userProperties.entrySet()) {
            String name = e.getKey();
            if ((origin == null || origin.equals(e.getValue()[0])) && (prefix == null || name.startsWith(prefix))
                    && (includeInternal || !name.startsWith("_"))) {
                out.put(name, e.getValue()[1]);
            }
        }
        return out;
    }

    /** Sets the current screen. */
    public synchronized void a(Activity activity, String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    /** Keeps the action bundle; returns a copy of it when a result is wanted, else null. */
    public synchronized Bundle a(Bundle bundle, boolean withResult) {
        lastAction = bundle;
        return withResult ? new Bundle(bundle) : null;
    }

    /** Opens an ad unit. */
    public synchronized void a(String adUnit) {
        openAdUnits.add(adUnit);
    }

    /** Logs an event. */
    public synchronized void a(String origin, String name, Bundle params) {
        events.add(new Object[]{origin, name, params});
    }

    /** Sets a user property. */
    public synchronized void a(String origin, String name, Object value) {
        userProperties.put(name, new Object[]{origin, value});
    }

    /** Sets a conditional user property. */
    public synchronized void a(Bundle property) {
        conditionalProperties.add(property);
    }

    /** Closes an ad unit. */
    public synchronized void b(String adUnit) {
        openAdUnits.remove(adUnit);
    }

    /** Clears the conditional user properties of the origin (null: any) with that name. */
    public synchronized void b(String origin, String name, Bundle params) {
        conditionalProperties.removeIf(b -> (origin == null || origin.equals(b.getString("origin")))
                && Objects.equals(name, b.getString("name")));
    }

    /** Number of user properties set from the origin. */
    public synchronized int c(String origin) {
        int n = 0;
        for (Object[] p : userProperties.values()) {
            if (Objects.equals(origin, p[0])) {
                n++;
            }
        }
        return n;
    }

    /** The current screen name. */
    public synchronized String b() {
        return screenName;
    }

    /** The current screen class. */
    public synchronized String c() {
        return screenClass;
    }

    public String d() {
        return tag;
    }

    public String e() {
        return key;
    }

    public String g() {
        return value;
    }
}
