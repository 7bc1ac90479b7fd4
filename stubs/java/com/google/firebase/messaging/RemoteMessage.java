// Stand-in for Firebase Cloud Messaging's RemoteMessage: one received push, built from the extras
// described in FirebaseMessagingService's top comment.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        from = extras.getString("from");
        String body = extras.getString("gcm.notification.body");
        notification = body != null ? new Notification(body) : null;
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
    }

    /** The data payload. */
    public Map<String, String> getData() {
        return data;
    }

    /** The sender. */
    public String getFrom() {
        return from;
    }

    /** The notification payload, or null if none. */
    public Notification getNotification() {
        return notification;
    }

    /** A notification payload. */
    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        /** The body. */
        public String getBody() {
            return body;
        }
    }
}
