/*
 * End-to-end searches that go from the home screen through ProcessRequest to either VehicleDetails
 * or error_act. The timeouts are long because one search can chain several network calls: the app
 * server, the register, and for KA numbers a lookup through a reference number. The last two tests
 * build ProcessRequest directly and call CarSearchCallback, ViewStateCallback and
 * fetchVehicleByRefNo themselves, so each fallback can be driven with a chosen status code.
 * Screens.network switches connectivity, and the setting stays in force for the rest of the test.
 */
package com.alvivex.rtoindia.fetch_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.new_app.NewFill;
import com.alvivex.rtoindia.recent.HistoryDatabase;
import com.parivahan.ownerinfo.R;

import app.rto.data.ImageLoader;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void appServerRecordShownAndSaved() {
        // This number is answered by the app server; the record shown is also written to history,
        // and column 1 of the first history entry holds the number.
        VehicleDetails details = (VehicleDetails) Screens.search(Screens.home(), "MH12AB1234", 30000);
        assertEquals("RAHUL V DESHMUKH", text(details, R.id.owner_name));
        assertEquals("MARUTI SUZUKI INDIA LTD / SWIFT DZIRE VDI", text(details, R.id.maker));
        assertEquals("14-Mar-2016", text(details, R.id.reg_date));
        assertEquals("DIESEL", text(details, R.id.fuel_type));
        assertEquals("Swift Dzire", text(details, R.id.carname));
        assertEquals("MH12AB1234", new HistoryDatabase(details).getAllEntries().get(0).get(1));
    }

    @Test
    public void registerRecordGetsCarDataAndReachesTheServer() throws Exception {
        // Car name, price range and age are filled in after the owner record; the age is matched
        // by pattern because it depends on today's date.
        VehicleDetails details = (VehicleDetails) Screens.search(Screens.home(), "UP32CD5678", 40000);
        assertEquals("AMIT KUMAR SRIVASTAVA", text(details, R.id.owner_name));
        assertEquals("Nexon", text(details, R.id.carname));
        assertEquals("Rs. 7.80 - 14.10 Lakh", text(details, R.id.price));
        assertTrue(text(details, R.id.vage).matches("\\d+ Years \\d+ Months"));
        // Asking the app server for the same number afterwards shows that the record found in the
        // register was sent back to it.
        String known = new ImageLoader(details).fetch("/api/vahan4.cshtml?task=getrc&regno=UP32CD5678", false);
        assertTrue(known, known.contains("\"status\":\"true\"") && known.contains("AMIT KUMAR SRIVASTAVA"));
    }

    @Test
    public void karnatakaRecordFoundThroughPuc() {
        // A KA number that is not found elsewhere is resolved through the PUC route, which also
        // yields the registering office.
        VehicleDetails details = (VehicleDetails) Screens.search(Screens.home(), "KA05MN4321", 40000);
        assertEquals("VIKRAM HEGDE", text(details, R.id.owner_name));
        assertEquals("BANGALORE SOUTH RTO, KARNATAKA", text(details, R.id.reg_auth));
    }

    @Test
    public void unknownVehicleIsReportedWithTheChosenCity() {
        NewFill home = Screens.home();
        Spinner state = home.findViewById(R.id.state), city = home.findViewById(R.id.city);
        // The city adapter is refilled asynchronously after the state changes, so this waits until
        // it holds more than one entry before picking a city.
        state.setSelection(11);
        Screens.runUntil(() -> city.getAdapter().getCount() > 1, 1000);
        city.setSelection(1);
        // A condition that is never true makes runUntil a plain 300 ms wait, which lets the city
        // selection settle before it is read.
        Screens.runUntil(() -> false, 300);
        String chosen = (String) city.getSelectedItem();

        error_act error = (error_act) Screens.search(home, "HR26ZZ0001", 40000);
        assertTrue(text(error, R.id.txt1).startsWith("Sorry, We could not find details of your RC."));
        // The failed search sends a report in the background; this waits for one with this number,
        // and the next statement keeps the last such report in case there are several.
        Screens.runUntil(() -> StandInServer.reports().stream().anyMatch(r -> "HR26ZZ0001".equals(r.get("regno"))), 5000);
        Map<String, String> report = StandInServer.reports().stream()
                .filter(r -> "HR26ZZ0001".equals(r.get("regno"))).reduce((a, b) -> b).get();
        assertEquals(chosen, report.get("city"));
        assertFalse(report.get("model").trim().isEmpty());

        // OK starts the home screen and finishes the error screen.
        error.findViewById(R.id.buttonOk).performClick();
        assertEquals(NewFill.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        assertTrue(error.isFinishing());
    }

    @Test
    public void offlineSearchShowsNoInternetAndItsButtonCloses() {
        NewFill home = Screens.home();
        // The network is turned off only after home is open, so the click still starts
        // ProcessRequest, and ProcessRequest then shows the no-internet dialog.
        Screens.network(false);
        ((TextView) home.findViewById(R.id.vehicle_number)).setText("HR26ZZ0001");
        home.findViewById(R.id.search).performClick();
        ProcessRequest request = Screens.follow(ProcessRequest.class, 5000);
        Screens.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Is Not Available", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runUntil returns whether the condition was met, so a timeout fails this assertion.
        assertTrue(Screens.runUntil(request::isFinishing, 1000));
    }

    /**
     * Builds and fully sets up ProcessRequest with MODE "DL" and s3, then writes regNo directly so
     * the callbacks below see this number whatever setup derived from the extras.
     */
    private static ProcessRequest request(String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessRequest.class)
                .putExtra("MODE", "DL").putExtra("s3", number);
        ProcessRequest request = Robolectric.buildActivity(ProcessRequest.class, intent).setup().get();
        request.regNo = number;
        return request;
    }

    /** The register's answer picks what comes next: a retry, Karnataka for KA numbers, or the error screen. */
    @Test
    public void registerStatusChoosesTheFallback() {
        ProcessRequest other = request("HR26ZZ0001");
        // For a number that is not a KA number, a 408 from the register opens the next screen at
        // once.
        new CarSearchCallback(other, "HR26ZZ", "0001").onResult(null, 408);
        assertNotNull(shadowOf(other).getNextStartedActivity());

        // With the network off, a 500 counts as a retry: the first call raises counter to 1 and
        // starts nothing, and the second opens error_act, so one retry is allowed here.
        Screens.network(false);
        ProcessRequest retried = request("HR26ZZ0001");
        new CarSearchCallback(retried, "HR26ZZ", "0001").onResult(null, 500);
        assertEquals(1, retried.counter);
        assertNull(shadowOf(retried).getNextStartedActivity());
        new CarSearchCallback(retried, "HR26ZZ", "0001").onResult(null, 500);
        assertEquals(error_act.class.getName(), shadowOf(retried).getNextStartedActivity().getComponent().getClassName());

        // For a KA number, a 408 starts nothing at once; the PUC route runs in the background
        // instead.
        Screens.network(true);
        ProcessRequest karnataka = request("KA01ZZ0001");
        new CarSearchCallback(karnataka, "KA01ZZ", "0001").onResult(null, 408);
        assertNull(shadowOf(karnataka).getNextStartedActivity());
        // The PUC site doesn't know the number either, so the error screen follows.
        assertNotNull(Screens.follow(error_act.class, 15000));
    }

    /** The PUC page failing, the app server unreachable or not knowing the reference: each opens the error screen. */
    @Test
    public void karnatakaFailuresOpenTheErrorScreen() {
        ProcessRequest pageless = request("KA01ZZ0001");
        // If the PUC page itself fails with 408, the next screen opens at once.
        new ViewStateCallback(pageless).onResult(null, 408);
        assertNotNull(shadowOf(pageless).getNextStartedActivity());

        ProcessRequest unknown = request("KA01ZZ0001");
        // A reference number the app server does not know; fetchVehicleByRefNo then opens the
        // error screen.
        unknown.refNo = "KA/00/NONE";
        unknown.fetchVehicleByRefNo();
        assertNotNull(shadowOf(unknown).getNextStartedActivity());

        // Points the stored baseUrl at an unreachable host; the value stays in the "app_config"
        // preferences for the rest of this test.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit()
                .putString("baseUrl", "https://down.vehicleinfo.example").commit();
        ProcessRequest unreachable = request("KA01ZZ0001");
        unreachable.refNo = "KA/00/NONE";
        unreachable.fetchVehicleByRefNo();
        assertNotNull(shadowOf(unreachable).getNextStartedActivity());
    }
}
