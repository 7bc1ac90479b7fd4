// Stand-in for the crash-reporting SDK's Crashlytics: the kit that Fabric (d.a.a.a.f) starts, whose
// init work makes its files dir (under ".Fabric/<id>" of its kit context) and keeps it in filesDir;
// static log(priority, tag, message) writes to the Android log and keeps "tag: message" in logs.
package com.crashlytics.android;

import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Crashlytics extends d.a.a.a.m<Void> {
    public static final List<String> logs = new CopyOnWriteArrayList<>();
    public volatile File filesDir;

    public static void log(int priority, String tag, String message) {
        logs.add(tag + ": " + message);
        Log.println(priority, tag, message);
    }

    @Override
    protected Void c() {
        filesDir = d().getFilesDir();
        return null;
    }

    @Override
    public String s() {
        return "com.crashlytics.sdk.android.crashlytics";
    }

    @Override
    public String u() {
        return "2.10.1";
    }
}
