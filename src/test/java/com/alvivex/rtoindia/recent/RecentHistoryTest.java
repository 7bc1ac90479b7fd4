/*
 * Tests of the recent-searches screen and of HistoryDatabase below it. A record is saved by
 * opening the details screen, then listed, opened and deleted; the tests also cover the empty view
 * and deleting a row that is already gone. record copies MH12 with a different number and owner,
 * so the tests can insert several distinct entries.
 */
package com.alvivex.rtoindia.recent;

import static com.alvivex.rtoindia.fetch_details.VehicleDetailsTest.MH12;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.fetch_details.VehicleDetails;
import com.alvivex.rtoindia.fetch_details.VehicleDetailsTest;
import com.parivahan.ownerinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecentHistoryTest {
    /**
     * Copies MH12 so the shared array stays unchanged, then sets index 1 (number) and index 5
     * (owner).
     */
    static ArrayList<String> record(String regNo, String owner) {
        ArrayList<String> r = new ArrayList<>(Arrays.asList(MH12));
        r.set(1, regNo);
        r.set(5, owner);
        return r;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper so the list is laid out; getChildAt counts only the child views
     * currently shown, so position is relative to the first visible row.
     */
    static View row(RecentHistory history, int position) {
        ListView list = history.findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    @Test
    public void savedVehicleListedOpenedAndDeleted() {
        VehicleDetails details = VehicleDetailsTest.open("0", MH12);
        shadowOf(details).clickMenuItem(R.id.recent);
        RecentHistory history = Screens.follow(RecentHistory.class, 5000);
        View row = row(history, 0);
        assertEquals("RAHUL V DESHMUKH", text(row, R.id.name));
        assertEquals("MH12AB1234, Motor Car(LMV), DIESEL", text(row, R.id.extra_details));
        ImageView picture = row.findViewById(R.id.car_img);
        // The car's picture from the server (160x96), not the 48x48 placeholder.
        assertTrue(Screens.runUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() * 5 == ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() * 3, 10000));

        row.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VehicleDetails.class.getName(), opened.getComponent().getClassName());
        // Opening a row sends the entire stored record back as the ARRAY extra, in its original
        // order.
        assertEquals(Arrays.asList(MH12), opened.getStringArrayListExtra("ARRAY"));

        row.findViewById(R.id.delete).performClick();
        // Delete removes the row from both the list and the database.
        assertEquals(0, ((ListView) history.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(0, new HistoryDatabase(history).getAllEntries().size());
    }

    @Test
    public void deleteOfAGoneRowAndTheEmptyView() {
        HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication());
        RecentHistory empty = (RecentHistory) Screens.start(new Intent(RuntimeEnvironment.getApplication(), RecentHistory.class));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_history).getVisibility());

        db.insertEntry(record("MH12AB1234", "RAHUL V DESHMUKH"));
        RecentHistory history = (RecentHistory) Screens.start(new Intent(RuntimeEnvironment.getApplication(), RecentHistory.class));
        assertEquals(View.GONE, history.findViewById(R.id.no_history).getVisibility());
        View row = row(history, 0);
        db.deleteByRegNo("MH12AB1234"); // removed elsewhere while the list shows it
        row.findViewById(R.id.delete).performClick();
        // If the database has nothing left to delete, a toast is shown and the row stays in the
        // list.
        assertEquals("Can't delete Data", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) history.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void oneRowPerNumberAndDeleteCount() {
        HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication());
        db.insertEntry(record("MH12AB1234", "RAHUL V DESHMUKH"));
        db.insertEntry(record("DL3CAB4321", "PRIYA MEHTA"));
        // Inserting a number that is already saved replaces its row, so there are two rows and the
        // later owner wins.
        db.insertEntry(record("MH12AB1234", "NEW OWNER"));
        ArrayList<ArrayList<String>> all = db.getAllEntries();
        assertEquals(2, all.size());
        // Does not assume any row order; it picks the row whose column 1 holds the number.
        assertEquals(record("MH12AB1234", "NEW OWNER"), all.get(all.get(0).get(1).equals("MH12AB1234") ? 0 : 1));
        // deleteByRegNo returns how many rows it removed, so a second call returns 0.
        assertEquals(1, db.deleteByRegNo("MH12AB1234"));
        assertEquals(0, db.deleteByRegNo("MH12AB1234"));
        assertEquals(1, db.getAllEntries().size());
    }
}
