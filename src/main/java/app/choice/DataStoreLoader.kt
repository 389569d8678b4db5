/*
 * Reads the first snapshot of the preferences store and writes its GOAL_KEY value, or null if
 * unset, into the caller's shared reference.
 */
package app.choice

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

internal class DataStoreLoader(
    private val resultRef: Ref.ObjectRef<Int?>,
    private val context: Context,
) {
    suspend fun load() {
        val data = context.dataStore.data
        val first = data.first()
        resultRef.element = first[DataStoreModule.GOAL_KEY]
    }
}
