package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.constraints.ConstraintListener;
import app.constraints.ConstraintTracker;
import app.constraints.ConstraintWatcher;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreFactoryTest {
    /** Kind 0: the preferences file of a named store, as DataStore places it. */
    @Test
    public void preferencesFileOfStore() {
        Context context = RuntimeEnvironment.getApplication();
        File file = (File) new StoreFactory(0, context, new StoreSpec("goal")).invoke();
        assertEquals(new File(context.getFilesDir(), "datastore/goal.preferences_pb"), file);
    }

    /** Kind 1: removing a listener stops tracking only when it was the last one. */
    @Test
    public void stopsTrackingWithLastListener() {
        int[] stops = {0};
        ConstraintTracker tracker = new ConstraintTracker() {
            @Override
            public void stopTracking() {
                stops[0]++;
            }
        };
        ConstraintListener first = new ConstraintListener() { };
        ConstraintListener second = new ConstraintListener() { };
        tracker.listeners.add(first);
        tracker.listeners.add(second);
        ConstraintWatcher watcher = new ConstraintWatcher(tracker);
        new StoreFactory(1, watcher, first).invoke();
        assertEquals(0, stops[0]);
        new StoreFactory(1, watcher, first).invoke();
        assertEquals(0, stops[0]);
        new StoreFactory(1, watcher, second).invoke();
        assertEquals(1, stops[0]);
    }
}
