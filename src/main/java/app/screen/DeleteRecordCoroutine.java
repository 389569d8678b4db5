package app.screen;

import com.torriria.vibe.coma.TknpMainActivity;
import com.torriria.vibe.strike.TknpDB;

import app.choice.ChoiceRecord;
import app.choice.MultiTypeHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import app.choice.DaoDeletionAdapter;

public final class DeleteRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpMainActivity activity;
    public final ChoiceRecord record;

    public DeleteRecordCoroutine(TknpMainActivity a, ChoiceRecord r, Continuation continuation) {
        super(2, continuation);
        this.activity = a;
        this.record = r;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteRecordCoroutine(this.activity, this.record, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteRecordCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MultiTypeHolder dao = TknpDB.provider.getDatabase(this.activity).recordDao();
        ChoiceRecord choiceRecord = this.record;
        RoomDatabase appDatabase = (RoomDatabase) dao.first;
        appDatabase.assertNotSuspendingTransaction();
        appDatabase.beginTransaction();
        try {
            DaoDeletionAdapter recordDeletionAdapter = (DaoDeletionAdapter) dao.third;
            SupportSQLiteStatement statement = recordDeletionAdapter.acquire();
            try {
                recordDeletionAdapter.bind(statement, choiceRecord);
                statement.executeInsert();
                recordDeletionAdapter.release(statement);
                ((RoomDatabase) dao.first).setTransactionSuccessful();
                return Unit.INSTANCE;
            } catch (Throwable e) {
                recordDeletionAdapter.release(statement);
                throw e;
            }
        } finally {
            ((RoomDatabase) dao.first).endTransaction();
        }
    }
}
