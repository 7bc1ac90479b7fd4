/*
 * Robolectric tests of the launch screen, each starting from a fresh AppConfig read from the test
 * application. Starting the home screen fetches the remote config in the background, so the tests
 * poll with Screens.runUntil before they assert on what was stored. Deep links are built from
 * ApiConfig.vahanBaseUrl and pinned to SplashActivity; Screens.follow then waits for the
 * ProcessRequest they should open and returns null if none starts within its limit. Tests that set
 * a system property clear it in finally, so it cannot carry over into other tests in the same JVM.
 */
package com.alvivex.rtoindia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.fetch_details.ProcessRequest;
import com.alvivex.rtoindia.new_app.NewFill;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.rto.data.ApiConfig;
import app.rto.data.AppConfig;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own AppConfig over
     * the same application's stored values.
     */
    private final AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());

    @Test
    public void launcherFetchesConfigAndOpensHome() {
        assertNotNull(Screens.home());
        // The fetch is asynchronous, and an empty banner id means it has not landed yet, so this
        // waits up to 5000 ms for a non-empty value.
        Screens.runUntil(() -> !config.getBannerAdUnitId().isEmpty(), 5000);
        assertEquals("ca-app-pub-0000000000000000/1111111111", config.getBannerAdUnitId());
        assertTrue(ImageLoader.getInstance().isInited());
        // The launch replaces the process-wide default hostname verifier, which affects every
        // later HttpsURLConnection in the test run.
        assertTrue(HttpsURLConnection.getDefaultHostnameVerifier() instanceof AllowedHostnameVerifier);
        assertNotNull(d.a.a.a.f.instance);
    }

    @Test
    public void adsOnStillRouteHomeOnNoFill() {
        System.setProperty("standin.config.adsEnabled", "1");
        try {
            Screens.home();
            // Waits until the fetched flag has been stored, because only a later start acts on it.
            Screens.runUntil(() -> config.getAdsEnabled().equals("1"), 5000);
            // The next start reads the stored flag and waits for the interstitial, which has no fill.
            assertNotNull(Screens.home());
            // Reads the content_type of the first analytics event logged, which records why the
            // interstitial did not open.
            assertEquals("ADNOT OPEN:3", FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
                    .events.get(0).second.getString("content_type"));
        } finally {
            System.clearProperty("standin.config.adsEnabled");
        }
    }

    /**
     * The intent is pinned to SplashActivity, so this checks how links are handled, not how the
     * URL resolves to an activity.
     */
    private Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.vahanBaseUrl + path))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void deepLinksOpenTheLookup() {
        Screens.network(true);
        // The number is encoded with AppConfig's own encoder, and the hyphen, space and dot are
        // stripped: "MH12AB1234" splits into the first six characters as s1, the last four as s2,
        // and the whole ten as s3.
        Screens.start(link("/rc/" + config.encodeRegNumber("MH-12 AB.1234")));
        Intent rc = Screens.follow(ProcessRequest.class, 5000).getIntent();
        assertEquals("RC", rc.getStringExtra("MODE"));
        assertEquals("MH12AB", rc.getStringExtra("s1"));
        assertEquals("1234", rc.getStringExtra("s2"));
        assertEquals("MH12AB1234", rc.getStringExtra("s3"));

        // The dl payload splits at its comma: "DL04 20110012345" keeps its space and goes to s1,
        // and the date after the comma goes to s2.
        Screens.start(link("/dl/" + config.encodeRegNumber("DL04 20110012345,1990-01-01")));
        Intent dl = Screens.follow(ProcessRequest.class, 5000).getIntent();
        assertEquals("DL", dl.getStringExtra("MODE"));
        assertEquals("DL04 20110012345", dl.getStringExtra("s1"));
        assertEquals("1990-01-01", dl.getStringExtra("s2"));

        // Six characters are too few for a vehicle number, so no lookup starts and a toast says
        // why.
        Screens.start(link("/rc/" + config.encodeRegNumber("MH12AB")));
        assertNull(Screens.follow(ProcessRequest.class, 1000));
        assertEquals("Vehicle Number is Invalid", ShadowToast.getTextOfLatestToast());

        // Links with "rc" or "dl" but no number after "rc/", or a dl number without its comma, open nothing.
        Screens.start(link("/search?q=handler"));
        Screens.start(link("/rc/"));
        Screens.start(link("/dl/" + config.encodeRegNumber("DL0420110012345")));
        // One check covers all three starts: none of them may open a lookup within a second.
        assertNull(Screens.follow(ProcessRequest.class, 1000));
    }

    @Test
    public void savedPackageOpensItsStorePage() {
        System.setProperty("standin.config.savedUrl", "com.example.newapp");
        try {
            // The package is written both to the "app_config" preferences and to the system
            // property before the launch.
            RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit()
                    .putString("savedUrl", "com.example.newapp").commit();
            Screens.network(true);
            // Uses the package manager's launcher intent rather than a deep link, so the ordinary
            // start path runs.
            Screens.start(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
            Intent[] next = new Intent[1];
            // The one-element array lets the lambda pass out the intent it popped; polling stops
            // at the first recorded activity start.
            Screens.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
            assertEquals("market://details?id=com.example.newapp", next[0].getDataString());
        } finally {
            System.clearProperty("standin.config.savedUrl");
        }
    }
}
