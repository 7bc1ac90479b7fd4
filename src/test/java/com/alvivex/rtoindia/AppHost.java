package com.alvivex.rtoindia;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alvivex.rtoindia.fetch_details.VehicleDetails;
import com.alvivex.rtoindia.fetch_details.error_act;
import com.alvivex.rtoindia.new_app.NewFill;
import com.parivahan.ownerinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the README's start command (the stand-in servers are up, see ServerListener). Starts the app from its
 * launcher intent in Robolectric, follows it to the home screen and prints that screen. With
 * -Dsearch=NUMBER it types the number, searches, and prints the screen the search ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Screens.start(launcher);
        NewFill home = Screens.follow(NewFill.class, 20000);
        System.out.println(Screens.describe(home));
        System.out.println("Menu: recent history, RTO offices, settings, privacy policy");
        String number = System.getProperty("search");
        if (number != null && !number.isEmpty()) {
            ((EditText) home.findViewById(R.id.vehicle_number)).setText(number);
            home.findViewById(R.id.search).performClick();
            Activity last = Screens.follow(40000, VehicleDetails.class, error_act.class);
            System.out.println(last != null ? Screens.describe(last) : "No new screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
