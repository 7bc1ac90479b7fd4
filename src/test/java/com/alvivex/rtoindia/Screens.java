package com.alvivex.rtoindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Drives the app as its host would: starts the activities it asks for, until a wanted one. */
public final class Screens {
    private Screens() {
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
