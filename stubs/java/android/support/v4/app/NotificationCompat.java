// Stand-in for the support library's NotificationCompat: Builder is the framework
// Notification.Builder with the short setters NotificationHelper calls, and e_2 is the framework
// inbox style. Meanings read from the callers' arguments: e(int) small icon, a(int) badge icon
// type, b(int) colour, c(int) defaults (-1 = all), d(int) priority, a(long) when, a(boolean) auto
// cancel, b(CharSequence) text, c(CharSequence) title, d(CharSequence) ticker, a(PendingIntent)
// content intent, a(Uri) sound, a(Bitmap) large icon, a(e_2) style, a(RemoteViews) content view,
// b(RemoteViews) big content view, a() build.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

public class NotificationCompat {

    public static class Builder extends Notification.Builder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public void e(int icon) { setSmallIcon(icon); }
        public void a(int badgeIconType) { setBadgeIconType(badgeIconType); }
        public void b(int color) { setColor(color); }
        public void c(int defaults) { setDefaults(defaults); }
        public void d(int priority) { setPriority(priority); }
        public void a(long when) { setWhen(when); }
        public void a(boolean autoCancel) { setAutoCancel(autoCancel); }
        public void b(CharSequence text) { setContentText(text); }
        public void c(CharSequence title) { setContentTitle(title); }
        public void d(CharSequence ticker) { setTicker(ticker); }
        public void a(PendingIntent intent) { setContentIntent(intent); }
        public void a(Uri sound) { setSound(sound); }
        public void a(Bitmap largeIcon) { setLargeIcon(largeIcon); }
        public void a(e_2 style) { setStyle(style); }
        public void a(RemoteViews views) { setCustomContentView(views); }
        public void b(RemoteViews views) { setCustomBigContentView(views); }
        public Notification a() { return build(); }
    }

    public static class e_2 extends Notification.InboxStyle {

        public void a(CharSequence line) {
            addLine(line);
        }
    }
}
