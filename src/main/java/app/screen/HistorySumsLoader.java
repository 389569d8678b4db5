/*
 * Runs on the IO dispatcher to build seven daily totals for the history chart. Each pass formats
 * the shared calendar's date with the activity's dayFormat and binds it as the single parameter of
 * a Room query. It reads the first column of the first row as that day's sum, appends a DaySum and
 * moves the calendar back one day. The calendar and list come from HistoryLoadCoroutine and are
 * mutated here. After the loop the filled list goes to the activity's recordChart.
 */
package app.screen;

import android.database.Cursor;

import app.choice.DaySum;
import app.choice.MultiTypeHolder;

import app.util.ByteJoiner;

import com.torriria.vibe.coma.TknpHistoryActivity;
import com.torriria.vibe.strike.TknpDB;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HistorySumsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpHistoryActivity activity;
    public final Calendar calendar;
    /**
     * Receives one DaySum per day, newest first: index 0 is the calendar's starting day and index
     * 6 is six days earlier.
     */
    public final List records;

    public HistorySumsLoader(TknpHistoryActivity activity, Calendar calendar, List records, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.calendar = calendar;
        this.records = records;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HistorySumsLoader(this.activity, this.calendar, this.records, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HistorySumsLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int i = 0;
        // One sum per day for seven days, stepping the calendar back a day each time
        while (true) {
            List list = this.records;
            TknpHistoryActivity tknpHistoryActivity = this.activity;
            // Exits after exactly seven passes (i = 0 to 6), so the chart gets the list only once
            // it is complete.
            if (i >= 7) {
                tknpHistoryActivity.getBinding().recordChart.setTknpRecordSums(list);
                return Unit.INSTANCE;
            }
            // The database and its DAO are looked up again on every pass.
            final MultiTypeHolder dao = TknpDB.provider.getDatabase(tknpHistoryActivity).recordDao();
            Calendar calendar = this.calendar;
            String day = tknpHistoryActivity.dayFormat.format(new Date(calendar.getTimeInMillis()));
            ByteJoiner.join(new byte[]{}, new byte[]{});
            RoomDatabase appDatabase = (RoomDatabase) dao.first;
            // A day whose query returns no row keeps a sum of 0, so every one of the seven days
            // still gets an entry.
            int sum = 0;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(ByteJoiner.join(new byte[]{}, new byte[]{}), 1);
            query.bindString(1, day);
            appDatabase.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(appDatabase, query, false, null);
            try {
                if (cursor.moveToFirst()) {
                    sum = cursor.getInt(0);
                }
                cursor.close();
                query.release();
                // The DaySum takes the calendar time before the step back, so each entry's millis
                // fall on the day that was queried.
                list.add(new DaySum(sum, calendar.getTimeInMillis()));
                // Calendar.add handles month and year rollover, e.g. stepping back from the 1st of
                // a month lands on the last day of the previous month.
                calendar.add(Calendar.DATE, -1);
                i++;
            } catch (Throwable e) {
                cursor.close();
                query.release();
                throw e;
            }
        }
    }
}
