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
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class RecordsByDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpMainActivity activity;
    public final String date;

    public RecordsByDateCoroutine(TknpMainActivity a, String s, Continuation continuation) {
        super(2, continuation);
        this.activity = a;
        this.date = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecordsByDateCoroutine(this.activity, this.date, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordsByDateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final MultiTypeHolder multiTypeHolderRecordDao = TknpDB.provider.getDatabase(this.activity).recordDao();
        String str = this.date;
        ByteJoiner.join(new byte[]{}, new byte[]{});
        RoomDatabase appDatabase = (RoomDatabase) multiTypeHolderRecordDao.first;
        RoomSQLiteQuery sQLiteQueryAcquire = RoomSQLiteQuery.acquire(ByteJoiner.join(new byte[]{}, new byte[]{}), 1);
        sQLiteQueryAcquire.bindString(1, str);
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursorRunQuery = DBUtil.query(appDatabase, sQLiteQueryAcquire, false, null);
        try {
            int iColumnIndex = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int iColumnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int iColumnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int iColumnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int iColumnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            ArrayList arrayList = new ArrayList(cursorRunQuery.getCount());
            while (cursorRunQuery.moveToNext()) {
                arrayList.add(new ChoiceRecord(cursorRunQuery.isNull(iColumnIndex) ? null : Integer.valueOf(cursorRunQuery.getInt(iColumnIndex)), cursorRunQuery.getLong(iColumnIndex2), cursorRunQuery.getString(iColumnIndex3), cursorRunQuery.getInt(iColumnIndex4), cursorRunQuery.getInt(iColumnIndex5)));
            }
            return arrayList;
        } finally {
            cursorRunQuery.close();
            sQLiteQueryAcquire.release();
        }
    }
}
