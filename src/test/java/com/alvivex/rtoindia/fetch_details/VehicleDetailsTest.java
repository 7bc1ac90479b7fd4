/*
 * Tests for the vehicle details screen, opened straight from the intent that a finished search
 * builds. MH12 holds one full record and is shared with RecentHistoryTest. next() pops started
 * activities from the application's shadow, so a start from any screen is seen, and each start is
 * returned only once. The "back" extra decides where back and up lead: "0" simply finishes, and
 * "1" goes home.
 */
package com.alvivex.rtoindia.fetch_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.app.SplashActivity;
import com.alvivex.rtoindia.new_app.NewFill;
import com.alvivex.rtoindia.recent.RecentHistory;
import com.alvivex.rtoindia.welcome.FeedbackActivity;
import com.parivahan.ownerinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsTest {
    /** MH12AB1234 as the app server answers it (stubs/server/data), in addVehicleData's order. */
    public static final String[] MH12 = {"PUNE RTO, MAHARASHTRA", "MH12AB1234", "14-Mar-2016", "MA3EWDE1S00A12345",
            "D13A1234567", "RAHUL V DESHMUKH", "Motor Car(LMV)", "DIESEL", "MARUTI SUZUKI INDIA LTD / SWIFT DZIRE VDI",
            "13-Mar-2031", "20-Jun-2026", "BHARAT STAGE IV", "LTT", "1", "Swift Dzire", "Rs. 5.89 - 8.80 Lakh",
            "dzire.png", "10 Years 9 Months", "1"};
    static final String STORE = "market://details?id=com.parivahan.ownerinfo";

    /** The intent ProcessRequest.openVehicleDetails builds for a record. */
    public static VehicleDetails open(String back, String... record) {
        // "back" is "0" for a screen reached from a search and "1" for one reached from a link, as
        // the last test shows.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), VehicleDetails.class);
        it.putExtra("back", back);
        it.putStringArrayListExtra("ARRAY", new ArrayList<>(Arrays.asList(record)));
        return (VehicleDetails) Screens.start(it);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * An explicit intent gives its class name; an implicit one, such as the store page, gives its
     * data URI.
     */
    static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void shareWhatsappLinkAndRefresh() {
        Application app = RuntimeEnvironment.getApplication();
        VehicleDetails details = open("0", MH12);
        // Sharing wraps a send intent in a chooser, and the fields in its text are separated by
        // blank lines.
        details.findViewById(R.id.share_details).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Registration Number - MH12AB1234\n\nRegistration Date - 14-Mar-2016\n\n"
                + "Owner Name - RAHUL V DESHMUKH\n\n"));
        assertTrue(text, text.contains("Fuel Norms - BHARAT STAGE IV\n"));

        // The WhatsApp link, opened as a VIEW intent, reaches SplashActivity and asks for the same number.
        details.findViewById(R.id.share_wp).performClick();
        Intent whatsapp = next();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The (?s) flag lets ".*" cross newlines, so everything up to the last newline is removed
        // and only the link on the final line is left.
        String link = whatsapp.getStringExtra(Intent.EXTRA_TEXT).replaceAll("(?s).*\n", "");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolves the link through the manifest, which proves that its intent filter points at
        // SplashActivity.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(SplashActivity.class.getName(), handler.activityInfo.name);
        Screens.start(view.setClassName(app, handler.activityInfo.name));
        Intent[] search = new Intent[1];
        // Polls next() for up to 10 s, keeping the first recorded start in the array for the
        // checks below.
        assertTrue(Screens.runUntil(() -> (search[0] = next()) != null, 10000));
        assertEquals(ProcessRequest.class.getName(), search[0].getComponent().getClassName());
        assertEquals("MH12AB1234", search[0].getStringExtra("s3"));

        // Refresh searches again; the new details screen says the data was updated.
        details.findViewById(R.id.refreshrc).performClick();
        // Refresh finishes the current screen at once; a new details screen comes when the search
        // completes.
        assertTrue(details.isFinishing());
        VehicleDetails updated = Screens.follow(VehicleDetails.class, 40000);
        assertTrue(ShadowToast.showedToast("Data has been updated as per RTO record"));
        assertEquals("RAHUL V DESHMUKH", ((TextView) updated.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void rateDialogAndRatingPromptOpenTheStorePage() {
        VehicleDetails details = open("0", MH12);
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // first launch: the prompt's counts aren't met
        details.findViewById(R.id.rateus).performClick();
        // Lets the main looper show the rate dialog before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        // "Later" only closes the dialog, so no activity is started.
        rate.findViewById(R.id.later).performClick();
        assertFalse(rate.isShowing());
        assertNull(next());
        details.findViewById(R.id.rateus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(STORE, next().getDataString());

        // Installed long ago and launched 9 times: this 10th opening shows the prompt.
        details.getSharedPreferences("rate_prompt", 0).edit().putLong("since", 0).putInt("launches", 9).commit();
        open("0", MH12);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The positive button opens the same store page as the rate dialog's "yes".
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, next().getDataString());
    }

    @Test
    public void reportRecentBackAndUp() {
        VehicleDetails details = open("0", MH12);
        details.findViewById(R.id.report).performClick();
        assertEquals(FeedbackActivity.class.getName(), target(next()));
        shadowOf(details).clickMenuItem(R.id.recent);
        assertEquals(RecentHistory.class.getName(), target(next()));
        // With "back" set to "0", back only finishes and starts nothing.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        assertNull(next());

        // Opened from a link ("back" 1): back and up both lead home.
        VehicleDetails linked = open("1", MH12);
        linked.onBackPressed();
        assertEquals(NewFill.class.getName(), target(next()));
        linked = open("1", MH12);
        // The up button also finishes the linked screen before it goes home.
        shadowOf(linked).clickMenuItem(android.R.id.home);
        assertTrue(linked.isFinishing());
        assertEquals(NewFill.class.getName(), target(next()));
    }
}
