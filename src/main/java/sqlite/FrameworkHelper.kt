package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The framework SQLite open helper's settings as the merged code reads them.
 */
class FrameworkHelper(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean
) {
    var writeAheadLoggingEnabled = false
}
