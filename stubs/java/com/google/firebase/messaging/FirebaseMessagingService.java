// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: an android.app.Service that hands
// each push it is started with to the app's overrides, as the real SDK does when a push arrives.
// The push is the Intent given to startService/onStartCommand, handled on the calling thread:
// - action "com.google.firebase.messaging.NEW_TOKEN" with extra "token": a new token; it becomes
//   FirebaseInstanceId's token and onNewToken(token) is called;
// - any other intent: a message; onMessageReceived(new RemoteMessage(extras)) is called, where
//   extra "from" is the sender, extra "gcm.notification.body" the notification body, and every
//   other extra (except keys starting "gcm." or "google.") an entry of the data map, its value as
//   a string
//   (e.g. extra "data" = "{\"title\":...}" gives the data map {data={"title":...}}).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                String token = intent.getStringExtra("token");
                FirebaseInstanceId.getInstance().token = token;
                onNewToken(token);
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A message was received. */
    public void onMessageReceived(RemoteMessage message) {}

    /** A new token was issued. */
    public void onNewToken(String token) {}
}
