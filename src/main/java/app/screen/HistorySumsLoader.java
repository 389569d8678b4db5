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
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HistorySumsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpHistoryActivity activity;
    public final Calendar calendar;
    public final List records;

    public HistorySumsLoader(TknpHistoryActivity a, Calendar c, List l, Continuation continuation) {
        super(2, continuation);
        this.activity = a;
        this.calendar = c;
        this.records = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HistorySumsLoader(this.activity, this.calendar, this.records, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistorySumsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = 0;
        // One sum per day for seven days, stepping the calendar back a day each time
        while (true) {
            List list = this.records;
            TknpHistoryActivity tknpHistoryActivity = this.activity;
            if (i >= 7) {
                int i5 = TknpHistoryActivity.defaultValue;
                tknpHistoryActivity.getBinding().recordChart.setTknpRecordSums(list);
                return Unit.INSTANCE;
            }
            final MultiTypeHolder multiTypeHolderRecordDao = TknpDB.provider.getDatabase(tknpHistoryActivity).recordDao();
            Calendar calendar = this.calendar;
            String str = tknpHistoryActivity.dayFormat.format(new Date(calendar.getTimeInMillis()));
            ByteJoiner.join(new byte[]{}, new byte[]{});
            RoomDatabase appDatabase = (RoomDatabase) multiTypeHolderRecordDao.first;
            int i6 = 0;
            RoomSQLiteQuery sQLiteQueryAcquire = RoomSQLiteQuery.acquire(ByteJoiner.join(new byte[]{}, new byte[]{}), 1);
            sQLiteQueryAcquire.bindString(1, str);
            appDatabase.assertNotSuspendingTransaction();
            Cursor cursorRunQuery = DBUtil.query(appDatabase, sQLiteQueryAcquire, false, null);
            try {
                if (cursorRunQuery.moveToFirst()) {
                    i6 = cursorRunQuery.getInt(0);
                }
                cursorRunQuery.close();
                sQLiteQueryAcquire.release();
                list.add(new DaySum(i6, calendar.getTimeInMillis()));
                calendar.add(5, -1);
                i++;
            } catch (Throwable th) {
                cursorRunQuery.close();
                sQLiteQueryAcquire.release();
                throw th;
            }
        }
    }
}
