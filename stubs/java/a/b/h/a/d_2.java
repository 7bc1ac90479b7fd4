// Stand-in for the support library's LocalBroadcastManager: a(Context) gives a manager for the
// app; a(Intent) sends the intent to the receivers registered in this app only (the intent is
// limited to the app's own package).
package a.b.h.a;

import android.content.Context;
import android.content.Intent;

public class d_2 {
    private final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    public static d_2 a(Context context) {
        return new d_2(context.getApplicationContext());
    }

    public void a(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
