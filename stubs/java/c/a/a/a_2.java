// Stand-in for a rating prompt library (short name a_2). a(Context) gives the one instance;
// a(int) days after install, b(int) launches, c(int) days to wait after "later", b(boolean) show
// the "later" button, a(boolean) debug (always show), a(listener), a() counts this launch
// (first-launch time and launch count kept in SharedPreferences). Static b(Activity) shows the
// prompt when the counts are met; the positive and negative buttons end the prompting, the
// neutral one ("later") restarts the wait; each reports its DialogInterface value to the listener.
package c.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import lib.dialog.common.DialogButtonListener;

public class a_2 implements DialogInterface.OnClickListener {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static a_2 instance;
    private SharedPreferences prefs;
    private int installDays, launchTimes, remindDays;
    private boolean showLater, debug;
    private DialogButtonListener listener;

    public static a_2 a(Context context) {
        if (instance == null) instance = new a_2();
        instance.prefs = context.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        return instance;
    }

    public void a(int days) { installDays = days; }
    public void b(int times) { launchTimes = times; }
    public void c(int days) { remindDays = days; }
    public void b(boolean show) { showLater = show; }
    public void a(boolean on) { debug = on; }
    public void a(DialogButtonListener l) { listener = l; }

    public void a() {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("since", prefs.getLong("since", now))
                .putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    public static void b(Activity activity) {
        a_2 p = a(activity);
        long days = (System.currentTimeMillis() - p.prefs.getLong("since", System.currentTimeMillis())) / DAY;
        boolean due = !p.prefs.getBoolean("done", false) && p.prefs.getInt("launches", 0) >= p.launchTimes
                && days >= (p.prefs.getBoolean("later", false) ? p.remindDays : p.installDays);
        if (!p.debug && !due) return;
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle("Rate this app")
                .setMessage("If you enjoy using this app, please take a moment to rate it.")
                .setPositiveButton("Rate It Now", p).setNegativeButton("No, Thanks", p);
        if (p.showLater) b.setNeutralButton("Remind Me Later", p);
        b.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            prefs.edit().putLong("since", System.currentTimeMillis()).putBoolean("later", true).apply();
        } else {
            prefs.edit().putBoolean("done", true).apply();
        }
        if (listener != null) listener.onButtonClicked(which);
    }
}
