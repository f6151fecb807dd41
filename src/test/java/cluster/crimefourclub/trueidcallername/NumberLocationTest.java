/*
 * Drives the number-location screens under Robolectric. It checks that each of the hub's three
 * tiles opens its finder, that the STD and ISD finders resolve an entry in both directions whether
 * it was picked or typed, and that the number search shows the operator and state for a mobile
 * number. Each test starts its own run through AppRun, and tearDown stops it. The pick helper
 * stands in for a tap in the drop-down by calling the field's item-click listener directly with a
 * list and a position.
 */
package cluster.crimefourclub.trueidcallername;

import static org.junit.Assert.assertEquals;
import static cluster.crimefourclub.trueidcallername.AppRun.text;

import android.app.Activity;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cluster.crimefourclub.trueidcallername.Activity.ISD_Code_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Number_Location_Activity;
import cluster.crimefourclub.trueidcallername.Activity.STD_Code_Activity;
import cluster.crimefourclub.trueidcallername.Activity.Search_User_Activity;
import cluster.crimefourclub.trueidcallername.Class.Common;
import cluster.crimefourclub.trueidcallername.Database_Class.DbHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The number location hub, the STD and ISD code finders, the number search. */
@RunWith(RobolectricTestRunner.class)
public class NumberLocationTest {

    /**
     * JUnit runs this after every test, even one that fails, so each test begins with no run left
     * over from the one before.
     */
    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** Picks the suggestion text in the finder's field, as a tap in its drop-down does. */
    private static void pick(Activity finder, int field, String[] suggestions, String text) {
        AutoCompleteTextView input = finder.findViewById(field);
        input.setText(text);
        // A separate ListView backed by the same suggestions is handed to the listener, so a
        // listener that reads the adapter at the given position finds the text that was set.
        ListView list = new ListView(finder);
        list.setAdapter(new android.widget.ArrayAdapter<>(finder, R.layout.text, suggestions));
        // The position is the index of the text in suggestions, for example 1 for the second
        // entry. A text missing from the array gives -1, so callers only pass entries that are in
        // the array.
        int position = Arrays.asList(suggestions).indexOf(text);
        // The same index is passed as both position and row id, matching ArrayAdapter, whose
        // getItemId returns the position. No clicked view is passed.
        input.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    @Test
    public void hubOpensTheFinders() throws Exception {
        AppRun.start(AppRun.config().toString());
        AppRun.location(true);
        Activity hub = AppRun.launch(Number_Location_Activity.class, null);
        hub.findViewById(R.id.rl_std_code).performClick();
        // follow returns the screen started by the last click. Each tile is clicked and checked in
        // turn on the same hub, so every result is read before the next click.
        assertEquals(STD_Code_Activity.class, AppRun.follow(hub).getClass());
        hub.findViewById(R.id.rl_isd_code).performClick();
        assertEquals(ISD_Code_Activity.class, AppRun.follow(hub).getClass());
        hub.findViewById(R.id.rl_number_location).performClick();
        assertEquals(Search_User_Activity.class, AppRun.follow(hub).getClass());
    }

    @Test
    public void stdFinderBothWaysWithItsToastsAndHistory() throws Exception {
        AppRun.start(AppRun.config().toString());
        Activity std = AppRun.launch(STD_Code_Activity.class, null);
        // On opening, the list holds one row for every entry in Common.citynames.
        assertEquals(Common.citynames.length, ((RecyclerView) std.findViewById(R.id.rcy_dataget)).getAdapter().getItemCount());
        std.findViewById(R.id.imgSearch).performClick();
        // Searching with an empty field gives this toast and no result.
        assertEquals("Please Enter City Name", ShadowToast.getTextOfLatestToast());
        ((TextView) std.findViewById(R.id.autoNumber)).setText("0562");
        std.findViewById(R.id.imgSearch).performClick();
        // The finder opens in city-name lookup, so a code typed here is not found. A second toast
        // follows, and only the count is checked.
        assertEquals(2, ShadowToast.shownToastCount());

        // A picked city resolves to its code, here Delhi to 011.
        pick(std, R.id.autoNumber, Common.citynames, "Delhi");
        std.findViewById(R.id.imgSearch).performClick();
        assertEquals("Delhi", text(std, R.id.city_name));
        assertEquals("011", text(std, R.id.std_code));

        // find_std switches the field to code lookup, so the pick comes from Common.stdcodes and
        // the search runs the other way, from 022 to Mumbai.
        std.findViewById(R.id.find_std).performClick();
        pick(std, R.id.autoNumber, Common.stdcodes, "022");
        std.findViewById(R.id.imgSearch).performClick();
        assertEquals("Mumbai", text(std, R.id.city_name));
        assertEquals("022", text(std, R.id.std_code));

        // find_city switches back to name lookup. The name is then only typed, which shows that
        // the search reads the field text and not just the last picked item.
        std.findViewById(R.id.find_city).performClick();
        ((TextView) std.findViewById(R.id.autoNumber)).setText("Agra"); // typed, no pick
        std.findViewById(R.id.imgSearch).performClick();
        assertEquals("Agra", text(std, R.id.city_name));
        assertEquals("0562", text(std, R.id.std_code));

        // The three searches that found something (Delhi, Mumbai and Agra) each add one history
        // row in that id order, while the two that gave toasts add none. try-with-resources closes
        // the cursor.
        try (Cursor rows = new DbHelper(std).getReadableDatabase().rawQuery("SELECT name, code FROM " + DbHelper.TABLE_STD_CODE + " ORDER BY id", null)) {
            assertEquals(3, rows.getCount());
            rows.moveToFirst();
            assertEquals("Delhi 011", rows.getString(0) + " " + rows.getString(1));
            rows.moveToNext();
            assertEquals("Mumbai 022", rows.getString(0) + " " + rows.getString(1));
        }
    }

    @Test
    public void isdFinderCodeToCountryAndBack() throws Exception {
        AppRun.start(AppRun.config().toString());
        Activity isd = AppRun.launch(ISD_Code_Activity.class, null);
        // The ISD list holds one row for every entry in Common.citynames1.
        assertEquals(Common.citynames1.length, ((RecyclerView) isd.findViewById(R.id.rcy_dataget)).getAdapter().getItemCount());
        // This finder starts in code lookup, the opposite of the STD finder, so its empty-field
        // toast asks for a code.
        isd.findViewById(R.id.imgSearch1).performClick();
        assertEquals("Please Enter ISD Code", ShadowToast.getTextOfLatestToast());
        pick(isd, R.id.autoNumber1, Common.stdcodes1, "44");
        isd.findViewById(R.id.imgSearch1).performClick();
        assertEquals("United Kingdom", text(isd, R.id.city_name1));
        // In code-to-country lookup the code is shown with a leading plus, so 44 is displayed as
        // +44.
        assertEquals("+44", text(isd, R.id.std_code1));

        isd.findViewById(R.id.find_city1).performClick();
        pick(isd, R.id.autoNumber1, Common.citynames1, "Japan");
        isd.findViewById(R.id.imgSearch1).performClick();
        // In country-to-code lookup the code is shown without the plus.
        assertEquals("81", text(isd, R.id.std_code1));
        ((TextView) isd.findViewById(R.id.autoNumber1)).setText("India"); // typed, no pick
        isd.findViewById(R.id.imgSearch1).performClick();
        // A country that is typed and not picked still resolves.
        assertEquals("91", text(isd, R.id.std_code1));
    }

    @Test
    public void numberSearchShowsOperatorAndState() throws Exception {
        // This test starts no run with a config, so the search screen works with no config loaded.
        Activity search = AppRun.launch(Search_User_Activity.class, null);
        search.findViewById(R.id.search_button).performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.search_number)).setText("+91 98100 12345");
        search.findViewById(R.id.search_button).performClick();
        // A number written with its country code and spaces still resolves, just as the bare
        // ten-digit number used next does.
        assertEquals("Airtel Delhi", text(search, R.id.result_operator) + " " + text(search, R.id.result_state));
        ((TextView) search.findViewById(R.id.search_number)).setText("9447012345");
        search.findViewById(R.id.search_button).performClick();
        assertEquals("BSNL Kerala", text(search, R.id.result_operator) + " " + text(search, R.id.result_state));
    }
}
