// CoroutineWorker keeps its result future internal to WorkManager; this file sets that future itself.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine used by [CoroutineWorker] to set the [CoroutineWorker] future.
 */
internal suspend fun CoroutineScope.workerFutureLambda(
    worker: CoroutineWorker
) {
    try {
        worker.future.set(
            worker.doWork()
        )
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}
