// Stand-in for Firebase Cloud Messaging's RemoteMessage: one received push, built from the extras
// described in FirebaseMessagingService's top comment.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final a_2 notification;

    public c_2(Bundle extras) {
        from = extras.getString("from");
        String body = extras.getString("gcm.notification.body");
        notification = body != null ? new a_2(body) : null;
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
    }

    /** The data payload. */
    public Map<String, String> b() {
        return data;
    }

    /** The sender. */
    public String c() {
        return from;
    }

    /** The notification payload, or null if none. */
    public a_2 d() {
        return notification;
    }

    /** A notification payload. */
    public static class a_2 {
        private final String body;

        public a_2(String body) {
            this.body = body;
        }

        /** The body. */
        public String a() {
            return body;
        }
    }
}
