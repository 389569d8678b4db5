/*
 * Loads every record stored for one date string and returns them as a list of ChoiceRecord
 * objects. It runs as a suspend lambda but never suspends; it performs a blocking Room query on
 * whatever thread invokes it. RefreshMainUiCoroutine invokes it on the IO dispatcher, and the
 * returned list becomes the result of that withContext call.
 */
package app.screen;

import android.database.Cursor;

import com.torriria.vibe.coma.TknpMainActivity;
import com.torriria.vibe.strike.TknpDB;

import app.choice.ChoiceRecord;
import app.choice.MultiTypeHolder;

import app.util.ByteJoiner;

import androidx.room.util.CursorUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class RecordsByDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpMainActivity activity;
    /**
     * Bound as the query's only parameter; RefreshMainUiCoroutine passes today formatted with the
     * activity's dateFormat.
     */
    public final String date;

    public RecordsByDateCoroutine(TknpMainActivity activity, String date, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.date = date;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecordsByDateCoroutine(this.activity, this.date, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecordsByDateCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final MultiTypeHolder dao = TknpDB.provider.getDatabase(this.activity).recordDao();
        ByteJoiner.join(new byte[]{}, new byte[]{});
        RoomDatabase appDatabase = (RoomDatabase) dao.first;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(ByteJoiner.join(new byte[]{}, new byte[]{}), 1);
        query.bindString(1, this.date);
        // Room's guard that this blocking query is not issued inside a suspending transaction.
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(appDatabase, query, false, null);
        try {
            // Each column index is found by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is absent, and the finally block still cleans up in that case.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int drinkTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteJoiner.join(new byte[]{}, new byte[]{}));
            // Presized to the row count; zero rows yield an empty list, not null.
            ArrayList records = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id becomes a null Integer instead of 0; the other four columns are read
                // directly by their cached indexes.
                records.add(new ChoiceRecord(cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn)), cursor.getLong(timestampColumn), cursor.getString(dateColumn), cursor.getInt(drinkTypeColumn), cursor.getInt(amountColumn)));
            }
            return records;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
