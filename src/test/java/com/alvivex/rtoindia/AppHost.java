package com.alvivex.rtoindia;

import android.app.Activity;

import com.alvivex.rtoindia.new_app.NewFill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the README's start command (the stand-in servers are up, see ServerListener). Starts
 * the app from its launcher intent in Robolectric, follows it to the home screen and prints that
 * screen. With -Dsearch=NUMBER it types the number, searches, and prints the screen the search ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() {
        NewFill home = Screens.home();
        System.out.println(Screens.describe(home));
        System.out.println("Menu: recent history, RTO offices, settings, privacy policy");
        String number = System.getProperty("search");
        if (number != null && !number.isEmpty()) {
            Activity last = Screens.search(home, number, 60000);
            System.out.println(last != null ? Screens.describe(last) : "No new screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
