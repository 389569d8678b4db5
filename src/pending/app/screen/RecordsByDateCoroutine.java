package app.screen;

import android.database.Cursor;

import com.torriria.vibe.coma.TknpMainActivity;
import com.torriria.vibe.strike.TknpDB;

import app.choice.ChoiceRecord;
import app.choice.MultiTypeHolder;

import codec.ByteJoiner;

import dbutil.CursorColumns;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import runtime.SupportCalls;

import storage.AppDatabase;
import storage.SqlQuery;

import java.util.ArrayList;

public final class RecordsByDateCoroutine extends SuspendLambda implements Function2 {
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
        final MultiTypeHolder multiTypeHolderRecordDao = TknpDB.migration.getDatabase(this.activity).recordDao();
        String str = this.date;
        ByteJoiner.join(new byte[]{}, new byte[]{});
        AppDatabase appDatabase = (AppDatabase) multiTypeHolderRecordDao.primary;
        SqlQuery sQLiteQueryAcquire = SqlQuery.create(1, ByteJoiner.join(new byte[]{}, new byte[]{}));
        sQLiteQueryAcquire.bindString(1, str);
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursorRunQuery = SupportCalls.query(appDatabase, sQLiteQueryAcquire);
        try {
            int iColumnIndex = CursorColumns.columnIndex(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int iColumnIndex2 = CursorColumns.columnIndex(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int iColumnIndex3 = CursorColumns.columnIndex(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int iColumnIndex4 = CursorColumns.columnIndex(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
            int iColumnIndex5 = CursorColumns.columnIndex(cursorRunQuery, ByteJoiner.join(new byte[]{}, new byte[]{}));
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
