/*
 * Robolectric tests that open the RTO office list from the home screen's menu and check its rows,
 * the detail dialog an office row opens, and the intents started by the dialog's website view and
 * positive button. The static helpers are shared by both tests. fromHome clicks the menu item,
 * follows the started activity and idles the main looper, so the list has its child rows before
 * getChildAt reads them. next pops the next started intent recorded by the application's shadow,
 * and gives null once none are left.
 */
package com.alvivex.rtoindia.rtooffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivex.rtoindia.Screens;
import com.alvivex.rtoindia.new_app.NewFill;
import com.parivahan.ownerinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RTOOfficeTest {
    /**
     * Reads the text of a TextView inside a row or dialog view; a ClassCastException here means
     * the id names a view of another type.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Menu item id 1 on the home screen is the one that starts the office list, which
     * Screens.follow then hands back as the RTOOffice instance.
     */
    static RTOOffice fromHome() {
        NewFill home = (NewFill) Screens.start(new Intent(RuntimeEnvironment.getApplication(), NewFill.class));
        shadowOf(home).clickMenuItem(1);
        RTOOffice offices = Screens.follow(RTOOffice.class, 5000);
        idle();
        return offices;
    }

    @Test
    public void officeDialogWebsiteShareAndDismiss() {
        ListView list = fromHome().findViewById(R.id.listView);
        assertEquals("Maharashtra", text(list.getChildAt(0), R.id.state_name));
        assertEquals("MH-01", text(list.getChildAt(1), R.id.state_code));
        // Row 0 is the Maharashtra header, so row 1 is the first office, MH-01; clicking it shows
        // the dialog that getLatestAlertDialog then returns.
        list.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View shown = dialog.getWindow().getDecorView();
        assertEquals("RTO Mumbai Central, Tardeo, Mumbai 400034", text(shown, R.id.addrress));
        assertEquals("MH-01", text(shown, R.id.state_code));
        assertEquals("Maharashtra", text(shown, R.id.state_name));
        assertEquals("022-00000101", text(shown, R.id.ph_number));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.phone_layout).getVisibility());

        // The website view and the positive button each start an activity, and each next() call
        // consumes one of them in order, so the chooser check reads its own intent and not the
        // website one.
        dialog.findViewById(R.id.websites).performClick();
        Intent site = next();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://transport.maharashtra.gov.in", site.getDataString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits in the chooser's wrapped EXTRA_INTENT, and only the part up to the
        // first blank line is compared: indexOf("\n\n") + 1 keeps the newline that ends the
        // website line and drops everything after it.
        String summary = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("State - Maharashtra\nDistrict - Mumbai (Central)\nCode - MH-01\n"
                + "RTO Office Address - RTO Mumbai Central, Tardeo, Mumbai 400034\nContact Number - 022-00000101\n"
                + "Official Website - https://transport.maharashtra.gov.in\n", summary.substring(0, summary.indexOf("\n\n") + 1));

        list.getChildAt(3).performClick(); // MH-03 has no phone (NIL)
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A NIL phone hides the whole phone_layout instead of showing empty text.
        assertEquals(View.GONE, dialog.findViewById(R.id.phone_layout).getVisibility());
        // The negative button only dismisses the dialog, so after the two intents above were
        // consumed, no further activity is started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(next());
    }

    @Test
    public void aHeaderBeforeEachStatesOffices() {
        // Item view type 1 marks a header row, and every other row must carry the state of the
        // last header above it, which proves that offices are grouped under their own state's
        // header.
        RTOOffice offices = fromHome();
        ListView list = offices.findViewById(R.id.listView);
        OfficeAdapter adapter = (OfficeAdapter) list.getAdapter();
        assertEquals(2, adapter.getViewTypeCount());
        List<String> headers = new ArrayList<>();
        String state = null;
        int officeCount = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemViewType(i) == 1) {
                state = adapter.getItem(i).getState();
                headers.add(state);
                assertEquals(state, text(adapter.getView(i, null, list), R.id.state_name));
            } else {
                officeCount++;
                assertEquals(state, adapter.getItem(i).getState());
                assertEquals(adapter.getItem(i).getCode(), text(adapter.getView(i, null, list), R.id.state_code));
            }
        }
        assertEquals(Arrays.asList("Maharashtra", "Karnataka", "Delhi", "Tamil Nadu", "Gujarat"), headers);
        // 29 is the total of office rows across the five states; header rows are not counted.
        assertEquals(29, officeCount);
        list.getChildAt(0).performClick(); // a header opens nothing
        // Robolectric resets its shadows between tests, so null here means the header click opened
        // no dialog in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
