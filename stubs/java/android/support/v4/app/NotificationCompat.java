// Stand-in for the support library's NotificationCompat: Builder is the framework
// Notification.Builder and InboxStyle the framework inbox style.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {

    public static class Builder extends Notification.Builder {

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }
    }

    public static class InboxStyle extends Notification.InboxStyle {
    }
}
