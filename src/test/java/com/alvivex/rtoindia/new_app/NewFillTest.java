/*
 * Tests of the home screen's search form, state and city spinners, and options menu, run on a
 * NewFill built fresh for each test. search types a number, clicks search and returns the intent
 * that was started, or null when nothing was.
 */
package com.alvivex.rtoindia.new_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.recent.RecentHistory;
import com.alvivex.rtoindia.rtooffice.RTOOffice;
import com.alvivex.rtoindia.welcome.PrivacyPolicy;
import com.alvivex.rtoindia.welcome.SettingActivity;
import com.parivahan.ownerinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewFillTest {
    private final NewFill home = Robolectric.buildActivity(NewFill.class).setup().get();

    private Intent search(String number) {
        ((TextView) home.findViewById(R.id.vehicle_number)).setText(number);
        home.findViewById(R.id.search).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void numberIsCleanedAndSplit() {
        // Surrounding spaces, the hyphen, the dot and the colon are all removed, and "AS" is not
        // set for a plain search.
        Intent intent = search(" MH-12 AB.12:34 ");
        assertEquals("RC", intent.getStringExtra("MODE"));
        assertEquals("MH12AB", intent.getStringExtra("s1"));
        assertEquals("1234", intent.getStringExtra("s2"));
        assertEquals("MH12AB1234", intent.getStringExtra("s3"));
        assertNull(intent.getStringExtra("AS"));

        // A number that is only six characters long starts nothing and shows a toast instead.
        assertNull(search("MH12AB"));
        assertEquals("Vehicle Number is Invalid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stateListsItsCities() {
        Spinner state = home.findViewById(R.id.state), city = home.findViewById(R.id.city);
        assertEquals("Andaman & Nicobar", state.getSelectedItem());
        // Choosing state index 1 refills the city spinner in the background; its list has 13
        // entries, starting with "Anantapur" and ending with "West Godavari".
        state.setSelection(1);
        Screens.runUntil(() -> "Anantapur".equals(city.getSelectedItem()), 1000);
        assertEquals(13, city.getAdapter().getCount());
        assertEquals("West Godavari", city.getAdapter().getItem(12));
    }

    @Test
    public void menuOpensTheOtherScreens() {
        Class<?>[] screens = {RecentHistory.class, RTOOffice.class, SettingActivity.class, PrivacyPolicy.class};
        // Only the first item uses a resource id; the other three are the plain ids 1 to 3,
        // matched by position to the screens above.
        int[] items = {R.id.recent, 1, 2, 3};
        for (int i = 0; i < items.length; i++) {
            shadowOf(home).clickMenuItem(items[i]);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
