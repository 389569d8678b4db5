package com.torriria.vibe.coma

import android.content.Context
import app.choice.DrinkStore

/** What a change of the daily goal needs before the settings screen closes. */
object SharedState {
    /** Stores [goal] as the daily goal and gives it back for the result. */
    fun motionPipeline(context: Context, goal: Int): Int {
        DrinkStore.insertValue(context, goal)
        return goal
    }
}
