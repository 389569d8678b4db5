package app.retry

import android.content.Context

/** How one send went: [status] 1 sent, 0 failed; [retryCount] sends so far beyond the first. */
data class CallResult(
    val status: Int?,
    val message: String,
    val retryCount: Int,
    val context: Context?,
    val value: Any?,
    val error: Any?,
)
