/*
 * Checks ContentUriTrigger equality and workerFutureLambda, which runs a CoroutineWorker and
 * settles the worker's future with its Result or its thrown error. The file-level suppression lets
 * the test reach WorkManager members that are internal to their module, such as the worker's
 * future.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentUriTriggerTest {
    @Test
    fun equalByUriAndDescendants() {
        val uri = Uri.parse("content://a/b")
        // Two separately parsed equal URIs with the same flag give equal triggers with equal
        // hashes.
        assertEquals(ContentUriTrigger(uri, true), ContentUriTrigger(Uri.parse("content://a/b"), true))
        assertEquals(ContentUriTrigger(uri, true).hashCode(), ContentUriTrigger(uri, true).hashCode())
        // Changing either the descendants flag or the URI breaks equality.
        assertNotEquals(ContentUriTrigger(uri, true), ContentUriTrigger(uri, false))
        assertNotEquals(ContentUriTrigger(uri, true), ContentUriTrigger(Uri.parse("content://a"), true))
    }

    @Test
    fun workerFutureGetsTheResultOrError() = runBlocking {
        // Runnable::run makes both executors run work on the calling thread. The last two lambdas
        // fill WorkerParameters' progress and foreground updater slots, and each just returns a
        // fresh future.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, Runnable::run, WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // A null error runs the success case, and the exception runs the failure case.
        for (error in listOf(null, IllegalStateException("no"))) {
            val worker = object : CoroutineWorker(RuntimeEnvironment.getApplication(), params) {
                override suspend fun doWork() = error?.let { throw it } ?: Result.success()
            }
            workerFutureLambda(worker)
            // get wraps a failure in an exception, so its cause is compared; on success the Result
            // itself is compared.
            assertEquals(error ?: Result.success(), runCatching { worker.future.get() }.let { it.exceptionOrNull()?.cause ?: it.getOrNull() })
        }
    }
}
