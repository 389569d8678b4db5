package app.work

import androidx.work.ForegroundInfo
import androidx.work.impl.utils.futures.SettableFuture

/**
 * The future a worker's foreground info is handed back in; [future] is completed with it.
 */
class ResultHolder {
    @JvmField
    val future: SettableFuture<ForegroundInfo> = SettableFuture.create()
}
