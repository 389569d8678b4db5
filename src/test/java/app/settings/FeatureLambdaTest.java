/*
 * Exercises several FeatureLambda functions against the app's SDK state. FUNC_13 and FUNC_14
 * handle a failed CallResult either by storing the event for another send or by giving up at five
 * retries. FUNC_15 handles a sent result, FUNC_25 renders a map entry as JSON text, and FUNC_21
 * looks up built-in serializers. Tests read the effects back from MMKV, the "mmkv.default" shared
 * preferences, Entire's static flags, the log and the started-activity queue.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.retry.CallResult;
import com.tencent.mmkv.MMKV;
import com.torriria.vibe.nail.Entire;

import java.util.AbstractMap;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.time.Duration;
import kotlinx.serialization.SerializersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FeatureLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a status-0 result for the given event and retry count, with null in the fifth slot
     * and "timeout" last. The log check looks for that text.
     */
    private static CallResult failed(String event, int retryCount) {
        return new CallResult(0, event, retryCount, RuntimeEnvironment.getApplication(), null, "timeout");
    }

    @Before
    public void initSdks() {
        // Runs the app's SDK start-up before every test, so the MMKV and preference calls below
        // come after it.
        Entire.launchInitSdks();
    }

    /** Fewer than 5 retries: sends again; at 5: stops, logs the error and sets the flag. */
    @Test
    public void retriesBelowFiveThenLogs() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Events kept for another send are read back from this preferences file under keys of the
        // form "event.<name>".
        SharedPreferences events = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        FeatureLambda.FUNC_13.invoke(failed("opened", 4));
        assertTrue(events.getString("event.opened", null) != null);
        FeatureLambda.FUNC_13.invoke(failed("closed", 5));
        assertEquals(null, events.getString("event.closed", null));

        // The flag is reset first, so the final assertTrue proves that FUNC_14 set it.
        mmkv.putBoolean("", false);
        // The log is emptied first, so the count below covers only this call.
        ShadowLog.clear();
        FeatureLambda.FUNC_14.invoke(failed("referrer", 5));
        assertEquals(null, events.getString("event.referrer", null));
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.type == Log.INFO && l.msg.endsWith("=timeout")).count());
        assertTrue(mmkv.getBoolean("", false));
    }

    /** A sent flag event sets its MMKV flag and the fast path; the steps name no screen, so none opens. */
    @Test
    public void successSetsFlags() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putBoolean("", false);
        Entire.fastPathEnabled = false;
        // Status 1 here, unlike the 0 that failed builds.
        FeatureLambda.FUNC_15.invoke(new CallResult(1, "", 0, context, "", null));
        assertTrue(mmkv.getBoolean("", false));
        assertTrue(Entire.fastPathEnabled);
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A JSON object entry: the key quoted and escaped, then the value. */
    @Test
    public void jsonEntryQuotesKey() {
        assertEquals("\"a\\\"b\":1", FeatureLambda.FUNC_25.invoke(new AbstractMap.SimpleEntry<>("a\"b", 1)));
    }

    /** Kinds 21/22: every class of the library's built-in table gets its serializer; a class outside it gets none. */
    @Test
    public void builtinSerializersAsTheLibrarys() {
        for (Class<?> c : new Class<?>[]{String.class, char[].class, double[].class, float[].class, long[].class,
                int[].class, short[].class, byte[].class, boolean[].class, ULong.class, UInt.class, UShort.class,
                UByte.class, ULongArray.class, UIntArray.class, UShortArray.class, UByteArray.class, Void.class,
                Duration.class}) {
            KClass<?> k = JvmClassMappingKt.getKotlinClass(c);
            // assertSame requires FUNC_21 to return the very instance the library returns, not
            // just an equal one. The class name labels a failing case.
            assertSame(c.getName(), SerializersKt.serializerOrNull(k), FeatureLambda.FUNC_21.invoke(k));
        }
        // Thread is not in the built-in table, so the lookup gives null.
        assertNull(FeatureLambda.FUNC_21.invoke(JvmClassMappingKt.getKotlinClass(Thread.class)));
    }
}
