package com.alvivex.rtoindia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.welcome.FeedbackActivity;
import com.parivahan.ownerinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HorizontalDottedProgressTest {
    static HorizontalDottedProgress dots(View view) {
        if (view instanceof HorizontalDottedProgress) return (HorizontalDottedProgress) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            HorizontalDottedProgress found = dots(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void feedbackProgressDotMovesAndWraps() {
        FeedbackActivity feedback = (FeedbackActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        ((EditText) feedback.findViewById(R.id.name_edit)).setText("Ravi Kumar");
        ((EditText) feedback.findViewById(R.id.feed_edit)).setText("Owner name is spelt wrong");
        feedback.findViewById(R.id.send_feed).performClick();
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(sent instanceof ProgressDialog);
        assertTrue(dots(sent.getWindow().getDecorView()) != null);

        // The same dialog kept on screen. Robolectric steps an endless animation through one cycle only,
        // so its 100 ms repeats are stepped here frame by frame, as drawing the view would.
        ProgressDialog shown = ProgressDialog.show(feedback, "Please wait...");
        shadowOf(Looper.getMainLooper()).idle();
        HorizontalDottedProgress progress = dots(shown.getWindow().getDecorView());
        Animation frames = progress.getAnimation();
        List<Integer> seen = new ArrayList<>(List.of(progress.activeDot));
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 100 && seen.size() < 8; i++) {
            frames.getTransformation(time += 20, new Transformation());
            if (progress.activeDot != seen.get(seen.size() - 1)) seen.add(progress.activeDot);
        }
        List<Integer> oneOnAndWrapping = new ArrayList<>();
        for (int k = 0; k < 8; k++) oneOnAndWrapping.add((seen.get(0) + k) % 6);
        assertEquals(oneOnAndWrapping, seen);
    }
}
