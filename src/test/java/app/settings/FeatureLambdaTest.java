package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.retry.CallResult;
import com.tencent.mmkv.MMKV;
import com.torriria.vibe.nail.Entire;

import java.util.AbstractMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FeatureLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static CallResult failed(String event, int retryCount) {
        return new CallResult(0, event, retryCount, RuntimeEnvironment.getApplication(), null, "timeout");
    }

    @Before
    public void initSdks() {
        Entire.launchInitSdks();
    }

    /** Fewer than 5 retries: sends again; at 5: stops, logs the error and sets the flag. */
    @Test
    public void retriesBelowFiveThenLogs() {
        MMKV mmkv = MMKV.defaultMMKV();
        SharedPreferences events = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        FeatureLambda.FUNC_13.invoke(failed("opened", 4));
        assertTrue(events.getString("event.opened", null) != null);
        FeatureLambda.FUNC_13.invoke(failed("closed", 5));
        assertEquals(null, events.getString("event.closed", null));

        mmkv.putBoolean("", false);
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
}
