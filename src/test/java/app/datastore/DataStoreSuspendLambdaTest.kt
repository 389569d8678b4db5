/*
 * Uses Text, a String serializer over UTF-8 bytes with "none" as its default, to check what
 * FileDataStore.data emits. A missing file gives the default, and an existing file gives its text.
 * A path that is a directory makes the read fail with FileNotFoundException.
 */
package app.datastore

import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

object Text : Serializer<String> {
    override val defaultValue = "none"
    /**
     * Reads the whole stream. decodeToString uses UTF-8, the same encoding that encodeToByteArray
     * uses in writeTo.
     */
    override suspend fun readFrom(input: InputStream) = input.readBytes().decodeToString()
    override suspend fun writeTo(t: String, output: OutputStream) = output.write(t.encodeToByteArray())
}

// sandbox: store threads start kotlin.random, which probes android.os.Build
@RunWith(RobolectricTestRunner::class)
class DataStoreSuspendLambdaTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun dataIsTheFileOrItsDefaultAndFailsWithItsRead() = runBlocking {
        val scope = CoroutineScope(Job())
        assertEquals("none", FileDataStore({ File(dir.root, "missing") }, Text, scope).data.first())
        val store = FileDataStore({ dir.newFile("goal").apply { writeText("2500") } }, Text, scope)
        assertEquals("2500", store.data.first())
        assertEquals("2500", store.data.first())
        val broken = FileDataStore({ dir.newFolder("dir") }, Text, scope)
        // assertThrows takes a plain lambda, hence the nested runBlocking. Repeating it twice
        // shows the read error is raised again on the next collection.
        repeat(2) { assertThrows(FileNotFoundException::class.java) { runBlocking { broken.data.first() } } }
        scope.cancel()
    }
}
