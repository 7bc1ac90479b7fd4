/*
 * Checks that menu item 3 on the home screen opens the privacy policy screen, and that its
 * WebView's last loaded URL is the policy page.
 */
package com.alvivex.rtoindia.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.new_app.NewFill;
import com.parivahan.ownerinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Test
    public void policyLoadsFromTheHomeMenu() {
        NewFill home = (NewFill) Screens.start(new Intent(RuntimeEnvironment.getApplication(), NewFill.class));
        shadowOf(home).clickMenuItem(3);
        PrivacyPolicy policy = Screens.follow(PrivacyPolicy.class, 5000);
        WebView web = policy.findViewById(R.id.web_view);
        // The shadow WebView only records the loadUrl call without fetching anything, so the check
        // needs no network.
        assertEquals("https://www.app-vendor.example/parivahan-policy.html", shadowOf(web).getLastLoadedUrl());
    }
}
