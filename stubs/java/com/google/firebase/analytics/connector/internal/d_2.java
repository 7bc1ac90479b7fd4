// Stand-in for Firebase's analytics connector checks, run by com.google.firebase.analytics.a.c_2 before
// anything reaches AppMeasurement: the origin is one of the known senders ("fcm", "fiam", "crash"), and
// event names, user property names and parameter keys are non-empty and do not start with "_" or
// "firebase_" (prefixes kept for measurement's own).
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public class d_2 {
    private static final List<String> ORIGINS = Arrays.asList("fcm", "fiam", "crash");

    private static boolean name(String name) {
        return name != null && !name.isEmpty() && !name.startsWith("_") && !name.startsWith("firebase_");
    }

    /** Origin check. */
    public static boolean a(String origin) {
        return ORIGINS.contains(origin);
    }

    /** Event name check. */
    public static boolean a(String name, Bundle params) {
        return name(name);
    }

    /** Event params check. */
    public static boolean a(String origin, String name, Bundle params) {
        for (String key : params.keySet()) {
            if (!name(key)) {
                return false;
            }
        }
        return true;
    }

    /** User property check. */
    public static boolean a(String origin, String name) {
        return name(name);
    }
}
