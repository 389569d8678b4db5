/*
 * Tests the main screen: three navigation buttons, reading the stored goal, the query for a day's
 * records, and swipe-to-delete on a row. idleUntil and count are static so the other screen tests
 * can reuse them. Each test ends by closing and clearing the static TknpDB instance, so the next
 * one opens a fresh database.
 */
package com.torriria.vibe.coma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.choice.ChoiceRecord;
import app.choice.DrinkStore;
import app.choice.RecordViewHolder;
import app.choice.SwipeRevealCallback;
import app.screen.RecordsByDateCoroutine;

import com.torriria.vibe.strike.TknpDB;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The main screen: today's list, its navigation and the delete of a record. */
@RunWith(RobolectricTestRunner.class)
public class TknpMainActivityTest {

    /**
     * Closing and clearing the static instance keeps one test's database from reaching the next.
     */
    @After
    public void closeDatabase() {
        if (TknpDB.instance != null) {
            TknpDB.instance.getOpenHelper().close();
            TknpDB.instance = null;
        }
    }

    /**
     * Each round runs the main looper's queued work and then sleeps 20 ms of real time, so results
     * posted from other threads can arrive. At most 250 rounds run, about 5 seconds in all. The
     * closing assert fails the test if the condition never became true.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the first column of the first row as an int. Callers use queries that yield at least
     * one row, such as COUNT(*) or the id of the row just inserted.
     */
    static int count(String sql) {
        try (Cursor c = TknpDB.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void navigationButtonsOpenTheirScreens() {
        TknpMainActivity main = Robolectric.buildActivity(TknpMainActivity.class).setup().get();
        // The two arrays are paired by index: each button must start the screen at the same
        // position.
        View[] buttons = {main.getBinding().ImageView_his, main.getBinding().ImageView_set, main.getBinding().ImageViewadd};
        Class<?>[] screens = {TknpHistoryActivity.class, TknpSettingActivity.class, TknpAddActivity.class};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Showing reads the goal; today's query then runs the hidden (empty) SQL and fails there. */
    @Test
    public void todayReadsTheGoalThenStopsAtTheEmptyQuery() {
        // The goal is stored before the activity is built, so the state read during setup already
        // sees 2400.
        DrinkStore.insertValue(RuntimeEnvironment.getApplication(), 2400);
        TknpMainActivity main = Robolectric.buildActivity(TknpMainActivity.class).setup().get();
        assertEquals(2400, main.state);

        // today is formatted with the activity's own dateFormat, so it matches what the screen
        // would query with.
        String today = main.dateFormat.format(new Date());
        // The coroutine body runs on a worker thread, and its exception comes back wrapped in an
        // ExecutionException.
        ExecutionException e = assertThrows(ExecutionException.class, () -> Executors.newSingleThreadExecutor()
                .submit(() -> new RecordsByDateCoroutine(main, today, null).invokeSuspend(Unit.INSTANCE)).get());
        // The cause comes from binding the date argument to a statement that declares no
        // parameters.
        assertTrue(e.getCause() instanceof IllegalArgumentException);
        assertTrue(e.getCause().getMessage().contains("The statement has 0 parameters"));
    }

    /** A left swipe on a row scrolls ll_move to show its delete icon; a tap deletes the record. */
    @Test
    public void swipeRevealsDeleteAndTapDeletesTheRecord() throws Exception {
        TknpMainActivity main = Robolectric.buildActivity(TknpMainActivity.class).setup().get();
        // The database instance is opened asynchronously during setup, so the test waits for it
        // before inserting.
        idleUntil(() -> TknpDB.instance != null);
        TknpDB.instance.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO tknp_record (timestamp, date, drinkType, amount) VALUES (0, '2024-01-01', 1, 300)");
        // the list shows what the (empty) query would have loaded
        main.items.add(new ChoiceRecord(count("SELECT id FROM tknp_record"), 0, "2024-01-01", 1, 300));
        // Notifying the adapter lets the list bind a row for the item just added.
        main.adapter.notifyDataSetChanged();
        RecyclerView list = main.getBinding().RecyclerView;
        // No window lays the list out in a test, so it is measured and laid out by hand at 480 ×
        // 600 to create the row's view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 600);
        // Position 0 is the single item added above.
        RecordViewHolder row = (RecordViewHolder) list.findViewHolderForAdapterPosition(0);

        // All three events share one down time, so they form a single gesture.
        long t = SystemClock.uptimeMillis();
        // Events at the row's vertical middle land on that row.
        float y = row.itemView.getHeight() / 2f;
        // The finger goes down at x 400 and moves left to 350 and then 200, a 200-pixel leftward
        // drag.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 350}, {MotionEvent.ACTION_MOVE, 200}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, (int) step[0], step[1], y, 0);
            list.dispatchTouchEvent(ev);
            ev.recycle();
        }
        // Drawing the list once runs the drawing pass that is expected to apply the swipe offset;
        // ll_move's scroll is checked only after this.
        list.draw(new Canvas(Bitmap.createBitmap(480, 600, Bitmap.Config.ARGB_8888)));
        View llMove = row.itemView.findViewById(com.chairs.hydrovibe.R.id.ll_move);
        // The drag is expected to leave ll_move scrolled by exactly the callback's maxSwipeWidth.
        assertEquals(new SwipeRevealCallback().maxSwipeWidth, llMove.getScrollX());

        // The delete happens off the main thread, so the test polls until the table is empty.
        row.binding.imageViewdelete.performClick();
        idleUntil(() -> count("SELECT COUNT(*) FROM tknp_record") == 0);
    }
}
