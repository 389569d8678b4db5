/*
 * Builds the splash activity through create, start and resume, runs the main looper forward, and
 * checks which activity the splash started and that it is finishing.
 */
package com.torriria.vibe.coma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash fills its bar, then opens the main screen and finishes. */
@RunWith(RobolectricTestRunner.class)
public class TknpActivityTest {
    @Test
    public void splashOpensMainWhenItsAnimationEnds() {
        TknpActivity splash = Robolectric.buildActivity(TknpActivity.class).setup().get();
        // Moves the paused main looper's clock forward 2100 ms, so work and animation frames due
        // in that span run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        // Robolectric records the intent instead of launching it, so the test reads which screen
        // was asked for.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TknpMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
