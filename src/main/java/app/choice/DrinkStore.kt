/*
 * Keeps the daily drink goal in the context's preferences store and maps drink-type indices to
 * icons and names. Reads and writes block the calling thread with runBlocking. The read goes
 * through DataStoreLoader, which hands the value back in a shared reference.
 */
package app.choice

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.chairs.hydrovibe.R
import app.util.ByteJoiner
import androidx.datastore.preferences.core.edit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = ByteJoiner.decode(byteArrayOf(), byteArrayOf())
)

object DrinkStore {

@JvmStatic
fun getStoredValue(context: Context): Int {
    val valueRef = Ref.ObjectRef<Int?>()
    runBlocking { DataStoreLoader(valueRef, context).load() }
    // An unset goal falls back to 3000, so callers never get null.
    return valueRef.element ?: 3000
}

@JvmStatic
fun getIconResource(index: Int): Int {
    // Indices 0 to 4 each get their own icon; any other index, negative ones included, gets the
    // generic icon.
    return when (index) {
        0 -> R.mipmap.tknp_icon_water
        1 -> R.mipmap.tknp_icon_milk
        2 -> R.mipmap.tknp_icon_spark
        3 -> R.mipmap.tknp_icon_coffee
        4 -> R.mipmap.tknp_icon_tea
        else -> R.mipmap.tknp_icon_other
    }
}

@JvmStatic
fun getDrinkName(index: Int): String {
    return when (index) {
        0 -> ByteJoiner.decode(byteArrayOf(), byteArrayOf())
        1 -> ByteJoiner.decode(byteArrayOf(), byteArrayOf())
        2 -> ByteJoiner.decode(byteArrayOf(), byteArrayOf())
        3 -> ByteJoiner.decode(byteArrayOf(), byteArrayOf())
        4 -> ByteJoiner.decode(byteArrayOf(), byteArrayOf())
        else -> ByteJoiner.decode(byteArrayOf(), byteArrayOf())
    }
}

/** Stores the daily goal [value] (ml) under [DataStoreModule.GOAL_KEY]. */
@JvmStatic
fun insertValue(context: Context, value: Int) {
    // Returns only after the edit has been written to the store.
    runBlocking { context.dataStore.edit { it[DataStoreModule.GOAL_KEY] = value } }
}
}
