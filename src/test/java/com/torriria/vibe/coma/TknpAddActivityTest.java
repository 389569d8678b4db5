/*
 * Drives the add screen through its binding: it clicks the amount buttons, a drink row, back and
 * save. It then checks the amount held in limit, the number of toasts, and the row that save
 * writes to tknp_record. An @After step closes and clears the shared TknpDB instance.
 */
package com.torriria.vibe.coma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.torriria.vibe.strike.TknpDB;

import databinding.ActivityTknpAddBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The add screen's amount bounds, drink choice and save. */
@RunWith(RobolectricTestRunner.class)
public class TknpAddActivityTest {

    /**
     * TknpDB.instance is static and outlives the test. Closing its helper and clearing it makes
     * the next test open a database of its own.
     */
    @After
    public void closeDatabase() {
        if (TknpDB.instance != null) {
            TknpDB.instance.getOpenHelper().close();
            TknpDB.instance = null;
        }
    }

    @Test
    public void amountStaysWithinItsBoundsWithAToastPastThem() {
        TknpAddActivity add = Robolectric.buildActivity(TknpAddActivity.class).setup().get();
        ActivityTknpAddBinding b = add.getBinding();
        // The amount starts at 200.
        assertEquals("200", b.limitText.getText().toString());
        // The save test shows one add click raises 200 to 220, so the step is 20. Fifteen clicks
        // reach 500 (200 + 15 × 20), and the sixteenth is refused with one toast.
        for (int i = 0; i < 16; i++) {
            b.LinearLayoutadd.performClick();
        }
        assertEquals(500, add.limit);
        assertEquals(1, ShadowToast.shownToastCount());
        // Twenty clicks go back from 500 to 100 (500 − 20 × 20), and the twenty-first is refused
        // with the second toast.
        for (int i = 0; i < 21; i++) {
            b.LinearLayoutsub.performClick();
        }
        assertEquals(100, add.limit);
        assertEquals(2, ShadowToast.shownToastCount());
        // the unit after the number is a hidden string: ""
        assertEquals("100", b.limitText.getText().toString());
        b.ImageViewback.performClick();
        assertEquals(true, add.isFinishing());
    }

    @Test
    public void saveStoresTheChosenDrinkAndAmountThenFinishes() throws Exception {
        TknpAddActivity add = Robolectric.buildActivity(TknpAddActivity.class).setup().get();
        ActivityTknpAddBinding b = add.getBinding();
        // The row at adapter position 4 exists once setup has laid the list out; clicking it
        // records the position as selectedPosition.
        b.RecyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(4, add.adapter.selectedPosition);
        // One step above 200 gives the 220 that is checked in the stored row.
        b.LinearLayoutadd.performClick();

        b.TextViewsave.performClick();
        // Save completes off the test's thread, so the test polls until the activity finishes
        // before it reads the table.
        TknpMainActivityTest.idleUntil(add::isFinishing);
        try (Cursor c = TknpDB.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT drinkType, amount, date FROM tknp_record")) {
            // The save writes exactly one row, holding the chosen position as drinkType and the
            // amount.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(4, c.getInt(0));
            assertEquals(220, c.getInt(1));
            // the date pattern is a hidden string, so the stored day is empty
            assertEquals("", c.getString(2));
        }
    }
}
