package com.torriria.vibe.coma

import android.app.Activity
import android.content.Intent

/** Closes a screen with its result. */
object Chrzha {
    /** Sets [value] as [activity]'s result under [key]; finishes it when [finish]. */
    fun schemString(activity: Activity, value: Int, key: String, finish: Boolean) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(key, value))
        if (finish) {
            activity.finish()
        }
    }
}
