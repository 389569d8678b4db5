/*
 * Covers the history screen's creation, its date button and its back button. Creating it and
 * applying a picked date each throw, so the test checks where the throw starts and then goes on
 * with the partly built activity through HistoryClickListener.
 */
package com.torriria.vibe.coma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import app.screen.HistoryClickListener;

import com.torriria.vibe.strike.TknpDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

/** The history screen stops where TknpView parses its hidden (empty) colour. */
@RunWith(RobolectricTestRunner.class)
public class TknpHistoryActivityTest {

    /**
     * The same cleanup as the other screen tests: the static TknpDB instance is closed and cleared
     * so the next test starts afresh.
     */
    @After
    public void closeDatabase() {
        if (TknpDB.instance != null) {
            TknpDB.instance.getOpenHelper().close();
            TknpDB.instance = null;
        }
    }

    /** The hidden colour is "": Color.parseColor("") throws. */
    static void assertStopsAtParseColor(Throwable t) {
        // Wrapping exceptions are peeled off down to the root cause.
        while (t.getCause() != null) {
            t = t.getCause();
        }
        assertTrue(t instanceof StringIndexOutOfBoundsException);
        // Besides the exception type, the root cause's stack must contain a Color.parseColor
        // frame, which ties the throw to that call.
        assertTrue(Arrays.stream(t.getStackTrace()).anyMatch(
                f -> f.getClassName().equals(Color.class.getName()) && f.getMethodName().equals("parseColor")));
    }

    @Test
    public void dateButtonPicksAPastDayThenRefreshStopsAtTheChart() {
        ActivityController<TknpHistoryActivity> controller = Robolectric.buildActivity(TknpHistoryActivity.class);
        // controller.get() still returns the activity after create has thrown, so the test can go
        // on using the fields that were set before the throw.
        assertStopsAtParseColor(assertThrows(RuntimeException.class, controller::create));
        TknpHistoryActivity history = controller.get();

        // The listener built with 1 opens a DatePickerDialog.
        new HistoryClickListener(history, 1).onClick(null);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's latest allowed date is within a minute of now, so no future day can be
        // picked.
        assertTrue(System.currentTimeMillis() - dialog.getDatePicker().getMaxDate() < 60_000);
        // Months count from zero here, so 2 is March: this picks 5 March 2024.
        dialog.getDatePicker().updateDate(2024, 2, 5);
        // Confirming throws again during the refresh, but the checks below show the calendar was
        // already set before the throw.
        assertStopsAtParseColor(assertThrows(RuntimeException.class,
                () -> dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE)));
        assertEquals(2024, history.calendar.get(Calendar.YEAR));
        assertEquals(2, history.calendar.get(Calendar.MONTH));
        assertEquals(5, history.calendar.get(Calendar.DAY_OF_MONTH));

        // The listener built with 0 finishes the activity.
        new HistoryClickListener(history, 0).onClick(null);
        assertTrue(history.isFinishing());
    }
}
