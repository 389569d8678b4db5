package app.ads

import android.util.Log

/** The app's analytics event: an event name with one parameter (key and value). */
object AdErrorReporter {
    /** [mask] is the default-arguments mask the call sites pass; no further arguments are taken. */
    @JvmStatic
    fun report(event: String, key: String, value: String, mask: Int) {
        Log.i(event, "$key=$value")
    }
}
