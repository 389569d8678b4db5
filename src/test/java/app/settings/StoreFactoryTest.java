/*
 * Checks three kinds of StoreFactory by the object each invoke yields or the effect it has. Kind 0
 * returns a File for a StoreSpec. Kind 1 removes a listener through a ConstraintWatcher wrapping a
 * tracker. Kind 2 builds the SerialDescriptor of the app's EnumSerializer, which is compared with
 * kotlinx.serialization's internal EnumSerializer.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.constraints.ConstraintListener;
import app.constraints.ConstraintTracker;
import app.builtin.EnumSerializer;
import app.constraints.ConstraintWatcher;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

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
        // Counts stopTracking calls in place of real tracking.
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
        // The test starts with two listeners placed directly in the tracker's list.
        ConstraintWatcher watcher = new ConstraintWatcher(tracker);
        new StoreFactory(1, watcher, first).invoke();
        assertEquals(0, stops[0]);
        // Removing first a second time finds nothing to remove and still does not stop tracking.
        new StoreFactory(1, watcher, first).invoke();
        assertEquals(0, stops[0]);
        // second was the only listener left, so this removal stops tracking exactly once.
        new StoreFactory(1, watcher, second).invoke();
        assertEquals(1, stops[0]);
    }

    /** Kind 2: an enum's descriptor answers as the library's own: element descriptors, text, equality, unknown names. */
    @Test
    public void enumDescriptorAnswersAsTheLibrarys() {
        String name = "java.util.concurrent.TimeUnit";
        SerialDescriptor built = (SerialDescriptor) new StoreFactory(2, new EnumSerializer(TimeUnit.values(), null), name).invoke();
        SerialDescriptor library = new kotlinx.serialization.internal.EnumSerializer<>(name, TimeUnit.values()).getDescriptor();
        // Element descriptors are named <enum name>.<constant>, with NANOSECONDS at index 0.
        assertEquals(name + ".NANOSECONDS", built.getElementDescriptor(0).getSerialName());
        assertEquals(library.toString(), built.toString());
        assertTrue(built.toString().startsWith(name + "(NANOSECONDS, MICROSECONDS, "));
        // Equality is checked in both directions and with hashCode, so either descriptor can stand
        // in for the other in sets and maps.
        assertEquals(library, built);
        assertEquals(built, library);
        assertEquals(library.hashCode(), built.hashCode());
        // The library serializer is given built as its descriptor. Decoding the unknown name
        // "WEEKS" must then fail with the library's own message.
        SerializationException e = assertThrows(SerializationException.class, () -> Json.Default.decodeFromString(
                new kotlinx.serialization.internal.EnumSerializer<>(name, TimeUnit.values(), built), "\"WEEKS\""));
        assertTrue(e.getMessage().contains("does not contain element with name 'WEEKS'"));
    }
}
