package com.alvivex.rtoindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import com.alvivex.rtoindia.fetch_details.VehicleDetails;
import com.alvivex.rtoindia.fetch_details.error_act;
import com.alvivex.rtoindia.new_app.NewFill;
import com.parivahan.ownerinfo.R;

import java.time.Duration;

/** Drives the app as its host would: starts the activities it asks for, until a wanted one. */
public final class Screens {
    private Screens() {
    }

    /** The device's Wi-Fi and mobile networks, both connected or both not, with their type names. */
    public static void network(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE};
        String[] names = {"WIFI", "MOBILE"};
        for (int i = 0; i < types.length; i++) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                    types[i], 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", names[i]);
            shadowOf(manager).setNetworkInfo(types[i], info);
        }
    }

    /** Starts the app from its launcher intent on a connected device and follows it to the home screen. */
    public static NewFill home() {
        network(true);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launcher);
        return follow(NewFill.class, 20000);
    }

    /** Types the number on the home screen, searches, and follows the app to the screen the search ends on. */
    public static Activity search(NewFill home, String number, long millis) {
        ((EditText) home.findViewById(R.id.vehicle_number)).setText(number);
        home.findViewById(R.id.search).performClick();
        return follow(millis, VehicleDetails.class, error_act.class);
    }

    /** Runs the main looper and the background tasks until {@code done} holds or the time is up. */
    public static boolean runUntil(java.util.function.BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** Starts an activity for the intent, as the system does. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T follow(Class<T> type, long millis) {
        return type.cast(follow(millis, type));
    }

    /**
     * Follows the activities the app starts (each one started in turn) until one of the given
     * types starts; returns it, or null when none did in time. Intents for other apps are passed over.
     */
    public static Activity follow(long millis, Class<?>... types) {
        Activity[] found = new Activity[1];
        runUntil(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) continue;
                Activity started = start(next);
                for (Class<?> type : types) {
                    if (type.isInstance(started)) {
                        found[0] = started;
                        return true;
                    }
                }
            }
            return false;
        }, millis);
        return found[0];
    }

    /** The title, then each shown text, field and control of the screen, a line each. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + " - " + activity.getTitle() + "\n");
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof Spinner) {
            out.append("  [Spinner] ").append(((Spinner) view).getSelectedItem()).append('\n');
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(shown).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }
}
