package app.choice

import androidx.datastore.preferences.core.intPreferencesKey

/** Keys of the app's Preferences DataStore. */
object DataStoreModule {
    /** The daily goal in ml. */
    val GOAL_KEY = intPreferencesKey("goal")
}
