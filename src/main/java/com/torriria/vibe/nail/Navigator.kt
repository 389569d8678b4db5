package com.torriria.vibe.nail

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Opens the app's screen that a route names (the class name of one of the manifest's activities). */
class Navigator(private val context: Context) {
    fun navigate(route: String) {
        val screens = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
        val screen = screens.firstOrNull { it.name == route } ?: return
        context.startActivity(Intent().setClassName(context, screen.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
