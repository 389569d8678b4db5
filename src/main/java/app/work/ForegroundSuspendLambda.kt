/*
 * Awaits the worker's foreground info and stores it in the holder's future; no exception is
 * caught.
 */
package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.foregroundSuspendLambda(
    resultFuture: ResultHolder,
    coroutineWorker: CoroutineWorker
) {
    resultFuture.future.set(coroutineWorker.getForegroundInfo())
}
