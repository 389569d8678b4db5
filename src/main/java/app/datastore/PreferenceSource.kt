package app.datastore

/**
 * A source that reads a value, suspending while it waits (SwipeContinuation is the frame of a Java-form read).
 */
interface PreferenceSource {
    suspend fun read(argument: Any?): Any?
}
