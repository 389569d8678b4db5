/*
 * Passes each platform SQLite open event to a support-library callback. Every event first goes
 * through wrap, so the callback always receives a FrameworkSQLiteDatabase. The wrapper is cached
 * in the shared Holder and reused while it wraps the same platform database. close() clears the
 * cache.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import common.Holder;

/**
 * The framework SQLite open helper: hands the platform's open events to a support callback, with the database
 * wrapped once and kept in {@link #dbRef}.
 */
public final class OpenHelper extends SQLiteOpenHelper {
    public final Holder dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, String name, Holder dbRef, SupportSQLiteOpenHelper.Callback callback,
            boolean allowDataLossOnRecovery) {
        // The corruption handler is a lambda built before this object exists. It therefore uses
        // the static wrap and the dbRef parameter rather than fields.
        super(context, name, null, callback.version, db -> callback.onCorruption(wrap(dbRef, db)));
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /**
     * The cached wrapper is reused only if it delegates to this exact db. A first call, or a call
     * after close, builds a new wrapper and stores it.
     */
    static SupportSQLiteDatabase wrap(Holder dbRef, SQLiteDatabase db) {
        FrameworkSQLiteDatabase wrapped = (FrameworkSQLiteDatabase) dbRef.value;
        if (wrapped == null || !wrapped.isDelegate(db)) {
            wrapped = new FrameworkSQLiteDatabase(db);
            dbRef.value = wrapped;
        }
        return wrapped;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(dbRef, db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(dbRef, db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(dbRef, db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(dbRef, db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(dbRef, db));
    }

    @Override
    public synchronized void close() {
        super.close();
        // The cache is cleared after the close, so the next open wraps the new platform database
        // instead of reusing a closed one.
        dbRef.value = null;
    }
}
