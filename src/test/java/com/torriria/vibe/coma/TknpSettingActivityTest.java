/*
 * Covers the settings screen's save path. Creation throws at Color.parseColor, so the test goes on
 * with the partly built activity, stores a goal through ClickDispatcher, and checks both the
 * stored value and that the screen finishes.
 */
package com.torriria.vibe.coma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.choice.DrinkStore;
import app.ui.ClickDispatcher;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings screen stops at its hidden (empty) navigation-bar colour; the goal's save paths. */
@RunWith(RobolectricTestRunner.class)
public class TknpSettingActivityTest {

    /**
     * Shared helper: it expects create to throw with its root cause in parseColor, and returns the
     * activity that controller.get() still holds.
     */
    static TknpSettingActivity createStoppedAtParseColor() {
        ActivityController<TknpSettingActivity> controller = Robolectric.buildActivity(TknpSettingActivity.class);
        TknpHistoryActivityTest.assertStopsAtParseColor(assertThrows(RuntimeException.class, controller::create));
        return controller.get();
    }

    @Test
    public void saveClickStoresTheHeldGoalAndCloses() {
        TknpSettingActivity settings = createStoppedAtParseColor();
        // Ref.ObjectRef is Kotlin's box for a captured mutable local; the dispatcher is given the
        // box, so it reads the goal through element.
        Ref.ObjectRef<Integer> goal = new Ref.ObjectRef<>();
        goal.element = 2200;
        // The dispatcher built with 1 saves the held goal and closes the screen.
        new ClickDispatcher(1, settings, goal).onClick(null);
        // Running the main looper lets any work the click posted finish before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // 2200 is read back through DrinkStore from the same context.
        assertEquals(2200, DrinkStore.getStoredValue(settings));
        assertTrue(settings.isFinishing());
    }
}
