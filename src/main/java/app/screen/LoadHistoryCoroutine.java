/*
 * Reads per-day counts for the date currently held by the history activity and returns them as a
 * list of DayCount. The date is formatted with the activity's dayFormat and bound as the single
 * parameter of a Room query. Each cursor row becomes one DayCount, with column 0 as count and
 * column 1 as day. The work blocks and has no suspension points, and RefreshHistoryCoroutine runs
 * it on the IO dispatcher.
 */
package app.screen;

import android.database.Cursor;

import com.torriria.vibe.coma.TknpHistoryActivity;
import com.torriria.vibe.strike.TknpDB;

import app.choice.DayCount;
import app.choice.MultiTypeHolder;

import app.util.ByteJoiner;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 按所选日期从数据库读取每日统计
 */
public final class LoadHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpHistoryActivity activity;

    public LoadHistoryCoroutine(TknpHistoryActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // dao.first serves as the RoomDatabase for both the transaction check and the query.
        MultiTypeHolder dao = TknpDB.provider.getDatabase(activity).recordDao();
        Calendar cal = activity.calendar;
        String prefix = activity.dayFormat.format(cal.getTimeInMillis());
        Intrinsics.checkNotNullExpressionValue(prefix,
                ByteJoiner.decode(new byte[]{}, new byte[]{}));
        ByteJoiner.decode(new byte[]{}, new byte[]{});
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                ByteJoiner.decode(new byte[]{}, new byte[]{}), 1);
        query.bindString(1, prefix);
        ((RoomDatabase) dao.first).assertNotSuspendingTransaction();
        // The call requests no copy of the cursor and passes no cancellation signal.
        Cursor cursor = DBUtil.query((RoomDatabase) dao.first, query, false, null);
        ArrayList<DayCount> list;
        try {
            // Presized to the row count; an empty result yields an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                int day = cursor.getInt(1);
                list.add(new DayCount(count, day));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadHistoryCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadHistoryCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
