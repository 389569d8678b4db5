package app.work

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import java.util.WeakHashMap

private val futures = WeakHashMap<CoroutineWorker, SettableFuture<ListenableWorker.Result>>()

/**
 * The future that holds a worker's result as this package's worker code sets it (WorkManager keeps the one
 * that startWork returns to itself).
 */
internal val CoroutineWorker.future: SettableFuture<ListenableWorker.Result>
    get() = synchronized(futures) { futures.getOrPut(this) { SettableFuture.create() } }
