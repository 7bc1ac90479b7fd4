/*
 * Tests of the settings screen and of LocaleHelper. The first test checks that the notification
 * switch writes "0" or "1" to AppConfig, that the English and Hindi switches act as a pair, and
 * that saving returns RESULT_OK. Passed back to the home screen, that result makes the home screen
 * and a new office list use Hindi strings. The second test shows that a language written by
 * updateResources wins over the language passed to setLocale. RTOS_HI is the Hindi text of the
 * rtos string that both tests compare against.
 */
package com.alvivex.rtoindia.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.app.LocaleHelper;
import com.alvivex.rtoindia.new_app.NewFill;
import com.alvivex.rtoindia.rtooffice.RTOOffice;
import com.parivahan.ownerinfo.R;

import app.rto.data.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    static final String RTOS_HI = "आरटीओ कार्यालय";

    @Test
    public void notificationLanguageAndSave() {
        Application app = RuntimeEnvironment.getApplication();
        // The controller keeps hold of the home activity, which later receives the result from
        // settings.
        ActivityController<NewFill> home = Robolectric.buildActivity(NewFill.class).setup();
        shadowOf(home.get()).clickMenuItem(2);
        // Menu item 2 starts settings for a result; the recorded intent both starts the screen and
        // is handed back in receiveResult, so the result matches its request.
        ShadowActivity.IntentForResult asked = shadowOf(home.get()).getNextStartedActivityForResult();
        SettingActivity settings = (SettingActivity) Screens.start(asked.intent);
        Switch notification = settings.findViewById(R.id.swit);
        Switch english = settings.findViewById(R.id.sw_english);
        Switch hindi = settings.findViewById(R.id.sw_hindi);
        notification.performClick();
        // Each click flips the stored notification flag, first to "0" and then back to "1".
        assertEquals("0", new AppConfig(app).getNotification());
        notification.performClick();
        assertEquals("1", new AppConfig(app).getNotification());
        assertTrue(english.isChecked());
        // Turning Hindi on clears the English switch.
        hindi.performClick();
        assertFalse(english.isChecked());
        assertTrue(hindi.isChecked());

        settings.findViewById(R.id.save).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Delivers the settings result to the home activity; the idle that follows lets the
        // recreation it triggers run before any string is read.
        shadowOf(home.get()).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle(); // NewFill recreates itself
        assertEquals(RTOS_HI, home.get().getString(R.string.rtos)); // its menu's RTO item
        // A newly started office list also takes the Hindi title, so the choice reaches screens
        // beyond the home screen.
        RTOOffice offices = (RTOOffice) Screens.start(new Intent(app, RTOOffice.class));
        assertEquals(RTOS_HI, offices.getActionBar().getTitle().toString());
    }

    @Test
    public void savedLanguageWinsOverTheFallback() {
        Context app = RuntimeEnvironment.getApplication();
        // With no language saved yet, setLocale(app, "hi") still gives English text; once
        // updateResources(app, "hi") has run, both the "en" call and the no-argument call give
        // Hindi.
        assertEquals("RTO Offices", LocaleHelper.setLocale(app, "hi").getString(R.string.rtos));
        LocaleHelper.updateResources(app, "hi");
        assertEquals(RTOS_HI, LocaleHelper.setLocale(app, "en").getString(R.string.rtos));
        assertEquals(RTOS_HI, LocaleHelper.setLocale(app).getString(R.string.rtos));
    }
}
