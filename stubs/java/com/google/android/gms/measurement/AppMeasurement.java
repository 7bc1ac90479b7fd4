// Stand-in for Google measurement's AppMeasurement: one per process, in memory. It records what reaches
// it in public lists (events {origin, name, params}, userProperties {origin, name, value}), keeps the
// collection switch in enabled, and tells each registered listener of every logged event.
package com.google.android.gms.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurement {
    private static AppMeasurement instance;
    public final Bundle config;
    public volatile boolean enabled;
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    public final List<Object[]> userProperties = new CopyOnWriteArrayList<>();
    public final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnEventListener {
        void a(String origin, String name, Bundle params);
    }

    private AppMeasurement(Bundle config) {
        this.config = config;
        this.enabled = config.getBoolean("dataCollectionDefaultEnabled", true);
    }

    /** Creates the instance with its config the first time; later calls return the same one. */
    public static synchronized AppMeasurement zza(Context context, Bundle config) {
        if (instance == null) {
            instance = new AppMeasurement(config != null ? config : new Bundle());
        }
        return instance;
    }

    /** Switches data collection on or off. */
    public void zza(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEventInternal(String origin, String name, Bundle params) {
        events.add(new Object[]{origin, name, params});
        for (OnEventListener listener : listeners) {
            listener.a(origin, name, params);
        }
    }

    public void setUserPropertyInternal(String origin, String name, Object value) {
        userProperties.add(new Object[]{origin, name, value});
    }

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        listeners.add(listener);
    }
}
