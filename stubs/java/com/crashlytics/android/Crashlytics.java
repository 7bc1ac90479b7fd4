// Stand-in for the crash-reporting SDK's Crashlytics: log(priority, tag, message) writes to the Android
// log and keeps "tag: message" in logs.
package com.crashlytics.android;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Crashlytics {
    public static final List<String> logs = new CopyOnWriteArrayList<>();

    public static void log(int priority, String tag, String message) {
        logs.add(tag + ": " + message);
        Log.println(priority, tag, message);
    }
}
