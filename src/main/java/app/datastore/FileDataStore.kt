package app.datastore

import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * DataStore's single-process store as the merged code reads it: one active store a file, its last state in
 * [stateFlow], reads run one at a time by [actor], values read with [serializer] (its default while the file
 * is missing).
 */
class FileDataStore(
    private val producer: () -> File,
    private val serializer: Serializer<*>,
    scope: CoroutineScope
) {
    companion object {
        @JvmField
        val activeFiles = LinkedHashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }

    private val lazyFile = lazy { AppObjectFactory(this, 0).invoke() as File }

    val file: File by lazyFile

    val stateFlow = MutableStateFlow(StoreState(null))

    val actor = StoreActor(scope) { message -> read(message) }

    val data: Flow<Any?> = flow { DataStoreSuspendLambda(this, this@FileDataStore) }

    init {
        scope.coroutineContext[Job]?.invokeOnCompletion {
            if (lazyFile.isInitialized()) {
                synchronized(activeFilesLock) { activeFiles.remove(file.absolutePath) }
            }
        }
    }

    fun produceFile(): File = producer()

    private suspend fun read(message: ReadMessage) {
        val current = stateFlow.value
        // read once: not again after a value, nor after a failure newer than the one the reader saw
        if (current is DataState || (current.failure != null && current !== message.lastState)) {
            return
        }
        stateFlow.value = try {
            DataState(readData())
        } catch (e: Throwable) {
            StoreState(e)
        }
    }

    private suspend fun readData(): Any? {
        return try {
            FileInputStream(file).use { serializer.readFrom(it) }
        } catch (e: FileNotFoundException) {
            if (file.exists()) {
                throw e
            }
            serializer.defaultValue
        }
    }
}
