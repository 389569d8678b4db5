/*
 * Checks two paths through the data-store layer. A FileDataStore claims its file when the file is
 * first read, so a second store on the same file fails until the first store's scope is cancelled
 * and joined. AppObjectFactory is then invoked with two kinds. Kind 3 turns a FrameworkHelper into
 * a SQLiteOpenHelper. Kind 11 turns a polymorphic serializer into a ContextualDescriptor, whose
 * original is compared with a descriptor built from AppObjectAction kind 10.
 */
package app.datastore

import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import descriptor.ContextualDescriptor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sqlite.FrameworkHelper

@RunWith(RobolectricTestRunner::class)
class AppObjectFactoryTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun oneActiveStoreAFile() = runBlocking {
        val file = dir.newFile("a")
        val first = CoroutineScope(Job())
        // Reading file registers this store as the file's active user, and the claim lasts while
        // the first scope's job is alive.
        FileDataStore({ file }, Text, first).file
        val second = FileDataStore({ file }, Text, CoroutineScope(Job()))
        val error = assertThrows(IllegalStateException::class.java) { second.file }
        assertTrue(error.message!!.startsWith("There are multiple DataStores active for the same file: $file"))
        // cancelAndJoin waits until the first scope has finished, and only then may the second
        // store take the same file.
        first.coroutineContext.job.cancelAndJoin()
        assertEquals(file, second.file)
    }

    @Test
    fun openHelperAndLibraryCases() {
        val context = RuntimeEnvironment.getApplication()
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE t (x)")
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        fun open(backup: Boolean) = AppObjectFactory(FrameworkHelper(context, "k.db", callback, backup, false), 3).invoke() as SQLiteOpenHelper
        // With the fourth argument true, the database name resolves to an absolute path inside
        // noBackupFilesDir.
        assertEquals(File(context.noBackupFilesDir, "k.db").absolutePath, open(true).databaseName)
        // Opening for writing runs the callback's onCreate, so table t exists when the insert
        // runs.
        open(false).writableDatabase.execSQL("INSERT INTO t VALUES (1)")

        val serializer = PolymorphicSerializer(Any::class)
        val descriptor = AppObjectFactory(serializer, 11).invoke() as ContextualDescriptor
        assertEquals(serializer.descriptor.serialName, descriptor.serialName)
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        val built = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, builder = AppObjectAction(serializer, 10))
        // Equal hashes tie the wrapped original to the descriptor that kind 10's builder action
        // produces for the same serializer.
        assertEquals(built.hashCode(), descriptor.original.hashCode())
    }
}
