/*
 * Tests of the feedback form, reached from a vehicle details screen's report button or started
 * directly. send fills the name and feedback fields and clicks the send button. Each outcome is
 * read from the latest toast, from whether the activity is finishing, and from the feedback list
 * that StandInServer.feedback() returns.
 */
package com.alvivex.rtoindia.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.fetch_details.VehicleDetailsTest;
import com.parivahan.ownerinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    static void send(FeedbackActivity feedback, String name, String text) {
        ((EditText) feedback.findViewById(R.id.name_edit)).setText(name);
        ((EditText) feedback.findViewById(R.id.feed_edit)).setText(text);
        feedback.findViewById(R.id.send_feed).performClick();
    }

    @Test
    public void feedbackFromTheDetailsScreenIsStored() {
        VehicleDetailsTest.open("0", VehicleDetailsTest.MH12).findViewById(R.id.report).performClick();
        FeedbackActivity feedback = Screens.follow(FeedbackActivity.class, 5000);
        // The name and message hold '&', '=' and '#', so the test checks that these arrive
        // unchanged in the stored record's name and msg fields.
        send(feedback, "Ravi & Sons #1", "Owner = wrong, see #2");
        assertEquals("Your Feedback has been Submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        List<Map<String, String>> stored = StandInServer.feedback();
        // The newest record is the last in the list, so records added by earlier tests do not
        // affect the check.
        assertEquals("Ravi & Sons #1", stored.get(stored.size() - 1).get("name"));
        assertEquals("Owner = wrong, see #2", stored.get(stored.size() - 1).get("msg"));
    }

    @Test
    public void inputChecksAndARefusedFeedback() {
        FeedbackActivity feedback = (FeedbackActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        int before = StandInServer.feedback().size();
        // A padded short name is refused with the name toast, and a padded short message with the
        // feedback toast, each before anything is stored.
        send(feedback, " Ra ", "Owner name is spelt wrong");
        assertEquals("Enter Valid Name", ShadowToast.getTextOfLatestToast());
        send(feedback, "Ravi", " Bad ");
        assertEquals("Enter Valid Feedback", ShadowToast.getTextOfLatestToast());
        // Em spaces pass the app's trim but are blank to the server, which answers 0.
        send(feedback, "\u2003\u2003\u2003", "Owner name is spelt wrong");
        assertEquals("Your Feedback couldn't submitted", ShadowToast.getTextOfLatestToast());
        // A refused feedback keeps the form open, and the stored list keeps the size it had before
        // these sends.
        assertFalse(feedback.isFinishing());
        assertEquals(before, StandInServer.feedback().size());
    }
}
