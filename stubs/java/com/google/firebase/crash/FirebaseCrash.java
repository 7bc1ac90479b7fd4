// Stand-in for Firebase Crash reporting: log(String) writes the message to the Android log and keeps it
// in logs.
package com.google.firebase.crash;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrash {
    public static final List<String> logs = new CopyOnWriteArrayList<>();

    public static void log(String message) {
        logs.add(message);
        Log.d("FirebaseCrash", message);
    }
}
