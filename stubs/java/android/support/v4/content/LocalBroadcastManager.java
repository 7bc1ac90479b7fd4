// Stand-in for the support library's LocalBroadcastManager: getInstance(Context) gives a manager
// for the app; sendBroadcast(Intent) sends the intent to the receivers registered in this app only
// (the intent is limited to the app's own package).
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;

public class LocalBroadcastManager {
    private final Context context;

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context.getApplicationContext());
    }

    public void sendBroadcast(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
