package com.alvivex.rtoindia.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.RemoteViews;

import app.rto.data.ApiConfig;

import com.parivahan.ownerinfo.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts local notifications from a title, text, timestamp string, target Intent and optional image
 * URL. sendNotification picks one of two paths. With no image URL it posts an inbox-style
 * notification under a fixed ID and plays a bundled raw sound. With an image URL it downloads the
 * picture on the calling thread, falling back to a fixed image under apiBaseUrl. It then posts a
 * custom layout under a fresh ID from a shared counter. Because of that network I/O it cannot run
 * on the main thread. On Android O and later each path creates its channel just before notifying.
 */
public class NotificationHelper {

    /**
     * This counter is shared by all instances and threads. incrementAndGet yields 1, 2, 3 and so
     * on, so big-picture notifications do not replace one another.
     */
    private final static AtomicInteger notificationId = new AtomicInteger(0);
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Several builder settings are applied twice, and the later call wins. The when time is set to
     * 0 and then to the parsed createdDate. The small icon is set to smallIcon and then to the
     * launcher mipmap, while smallIcon is also decoded as the large icon.
     */
    private void showNotification(NotificationCompat.Builder notificationBuilder, int smallIcon, String contentTitle, String contentText, String createdDate, PendingIntent contentIntent, Uri sound) {
        long time = 0;
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(contentText);
        notificationBuilder.setSmallIcon(smallIcon);
        notificationBuilder.setTicker(contentTitle);
        notificationBuilder.setWhen(time);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle(contentTitle);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setSound(sound);
        notificationBuilder.setStyle(inboxStyle);
        // A createdDate that does not parse gives 0 here, the epoch.
        time = parseDateToMillis(createdDate);
        notificationBuilder.setWhen(time);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon));
        notificationBuilder.setContentText(contentText);

        Notification notification = notificationBuilder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel ID must match the "notii" passed to the builder in sendNotification,
            // otherwise Android O and later drop the notification.
            NotificationChannel notificationChannel = new NotificationChannel("notii", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Fixed ID 100, so each plain notification replaces the previous one.
        notificationManager.notify(100, notification);
    }

    /**
     * This path uses its own channel, "ani", and its own PendingIntent. setFlags below overwrites
     * the flags sendNotification already set on the same Intent. FLAG_UPDATE_CURRENT then
     * refreshes any existing PendingIntent for request code 0 instead of cancelling it.
     */
    private void showBigPictureNotification(String title, String msg, Bitmap bitmap, Intent notificationIntent) {
        String NOTIFICATION_CHANNEL_ID = "ani";
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationCompat.setContentIntent(contentIntent);
        notificationCompat.setTicker("TICKERS");
        notificationCompat.setSmallIcon(R.mipmap.ic_launcher);
        notificationCompat.setBadgeIconType(R.mipmap.ic_launcher);
        notificationCompat.setPriority(Notification.PRIORITY_HIGH);
        notificationCompat.setAutoCancel(true);
        notificationCompat.setDefaults(Notification.DEFAULT_ALL);
        notificationCompat.setColor(Color.parseColor("#ED3A38"));

        // One RemoteViews serves as both the collapsed and the expanded view. The layout must
        // contain textView, sub_text and imageView.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_1);
        remoteViews.setTextViewText(R.id.textView, title);
        remoteViews.setTextViewText(R.id.sub_text, msg);
        remoteViews.setBitmap(R.id.imageView, "setImageBitmap", bitmap);

        notificationCompat.setCustomBigContentView(remoteViews);
        notificationCompat.setCustomContentView(remoteViews);

        Notification notification = notificationCompat.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "Channel human readable title", importance);
            notificationChannel.setDescription("DESC");
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(nextNotificationId(), notification);
    }

    public static int nextNotificationId() {
        return notificationId.incrementAndGet();
    }

    /**
     * A new SimpleDateFormat is built on each call because instances are not thread-safe and this
     * method is static. Text that does not match the pattern yields 0 instead of throwing.
     */
    public static long parseDateToMillis(String dateText) {
        long millis = 0L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = format.parse(dateText);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }

    /**
     * This blocks on network I/O. It returns null if the request fails, and also if BitmapFactory
     * cannot decode the bytes as an image.
     */
    public Bitmap downloadDefaultImage() {
        Bitmap bitmap = null;
        try {
            URL url = new URL(ApiConfig.apiBaseUrl + "/admin/def.jpg");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only an IOException triggers the fallback image. A response that decodes to null is returned
     * as null, with no fallback.
     */
    public Bitmap downloadImage(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            bitmap = downloadDefaultImage();
        }
        return bitmap;
    }

    public void sendNotification(String contentTitle, String contentText, String createdDate, Intent intent, String imageUrl) {
        // Empty text returns here, so neither a notification nor a sound is produced.
        if (TextUtils.isEmpty(contentText))
            return;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This PendingIntent serves only the plain path. FLAG_CANCEL_CURRENT cancels any earlier
        // one with request code 0, so the new extras take effect.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "notii");

        String path = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri sound = Uri.parse(path);

        if (!TextUtils.isEmpty(imageUrl)) {
            // A non-empty imageUrl that fails this check shows no notification. If both the image
            // and the fallback fail to load, nothing is shown either. The sound below is only
            // played on the plain path.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                Bitmap bitmap = downloadImage(imageUrl);
                if (bitmap != null) {
                    showBigPictureNotification(contentTitle, contentText, bitmap, intent);
                }
            }
        } else {
            showNotification(notificationBuilder, R.mipmap.ic_launcher, contentTitle, contentText, createdDate, contentIntent, sound);
            playNotificationSound();
        }
    }

    /**
     * Any failure is printed and swallowed, including a null Ringtone from getRingtone.
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
