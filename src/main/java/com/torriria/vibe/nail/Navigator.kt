package com.torriria.vibe.nail

import android.content.Context
import android.content.Intent

/** Opens the app's screen that a route names (the screen's class name). */
class Navigator(private val context: Context) {
    fun navigate(route: String) {
        context.startActivity(Intent().setClassName(context, route).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
