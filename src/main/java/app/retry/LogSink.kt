package app.retry

import android.content.Context
import app.settings.FeatureLambda
import com.tencent.mmkv.MMKV

/**
 * Sends the app's events to its event log (in MMKV: the event under "event.<name>" with the time sent) and
 * answers each send with a [CallResult] to the handler of its kind, which sends again on failure.
 */
object LogSink {
    fun sendEvent(context: Context, event: String, retryCount: Int) {
        FeatureLambda.FUNC_13.invoke(send(context, event, retryCount))
    }

    fun sendValueEvent(context: Context, event: String, retryCount: Int) {
        FeatureLambda.FUNC_14.invoke(send(context, event, retryCount))
    }

    fun sendFlagEvent(context: Context, event: String, retryCount: Int) {
        FeatureLambda.FUNC_15.invoke(send(context, event, retryCount))
    }

    private fun send(context: Context, event: String, retryCount: Int): CallResult =
        if (MMKV.defaultMMKV().encode("event.$event", System.currentTimeMillis().toString())) {
            CallResult(1, event, retryCount, context, event, null)
        } else {
            CallResult(0, event, retryCount, context, null, "event log not written")
        }
}
