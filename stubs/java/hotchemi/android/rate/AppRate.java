// Stand-in for a rating prompt library. with(Context) gives the one instance; setInstallDays,
// setLaunchTimes, setRemindInterval (days to wait after "later"), setShowLaterButton, setDebug
// (always show), setOnClickButtonListener; monitor() counts this launch (first-launch time and
// launch count kept in SharedPreferences). Static showRateDialogIfMeetsConditions(Activity) shows
// the prompt when the counts are met; the positive and negative buttons end the prompting, the
// neutral one ("later") restarts the wait; each reports its DialogInterface value to the listener.
package hotchemi.android.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class AppRate implements DialogInterface.OnClickListener {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static AppRate instance;
    private SharedPreferences prefs;
    private int installDays, launchTimes, remindDays;
    private boolean showLater, debug;
    private OnClickButtonListener listener;

    public static AppRate with(Context context) {
        if (instance == null) instance = new AppRate();
        instance.prefs = context.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        return instance;
    }

    public void setInstallDays(int days) { installDays = days; }
    public void setLaunchTimes(int times) { launchTimes = times; }
    public void setRemindInterval(int days) { remindDays = days; }
    public void setShowLaterButton(boolean show) { showLater = show; }
    public void setDebug(boolean on) { debug = on; }
    public void setOnClickButtonListener(OnClickButtonListener l) { listener = l; }

    public void monitor() {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("since", prefs.getLong("since", now))
                .putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    public static void showRateDialogIfMeetsConditions(Activity activity) {
        AppRate p = with(activity);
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
        if (listener != null) listener.onClickButton(which);
    }
}
