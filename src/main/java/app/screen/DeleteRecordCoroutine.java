/*
 * Runs the deletion adapter's statement for one ChoiceRecord as a coroutine body that never
 * suspends. create builds a fresh instance that carries the captured activity and record and is
 * bound to the given continuation. invoke builds that instance and runs it at once. invokeSuspend
 * takes the DAO holder's first slot as the RoomDatabase and its third slot as the deletion
 * adapter. It runs the bound statement inside a transaction, releases the statement on both the
 * success and failure paths, and always ends the transaction.
 */
package app.screen;

import com.torriria.vibe.coma.TknpMainActivity;
import com.torriria.vibe.strike.TknpDB;

import app.choice.ChoiceRecord;
import app.choice.MultiTypeHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import app.choice.DaoDeletionAdapter;

public final class DeleteRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpMainActivity activity;
    public final ChoiceRecord record;

    /**
     * The arity of 2 passed to super matches Function2; the continuation is the completion that
     * receives this body's result or exception.
     */
    public DeleteRecordCoroutine(TknpMainActivity a, ChoiceRecord r, Continuation continuation) {
        super(2, continuation);
        this.activity = a;
        this.record = r;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance with the same activity and record; the scope argument
        // is not kept.
        return new DeleteRecordCoroutine(this.activity, this.record, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the resume value, so throwOnFailure in invokeSuspend has nothing to
        // rethrow on this first and only entry.
        return ((DeleteRecordCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        // The database is looked up through the activity on every run, so nothing from an earlier
        // run is cached here.
        MultiTypeHolder multiTypeHolderRecordDao = TknpDB.provider.getDatabase(this.activity).recordDao();
        ChoiceRecord choiceRecord = this.record;
        RoomDatabase appDatabase = (RoomDatabase) multiTypeHolderRecordDao.first;
        // Room's check that no suspending transaction is open before a blocking transaction starts
        // on this thread.
        appDatabase.assertNotSuspendingTransaction();
        // The transaction begins before the try, so the finally block only ends a transaction that
        // actually began.
        appDatabase.beginTransaction();
        try {
            DaoDeletionAdapter recordDeletionAdapter = (DaoDeletionAdapter) multiTypeHolderRecordDao.third;
            // The acquired statement must be released once; the success path releases it before
            // the commit mark and the catch releases it before rethrowing.
            SupportSQLiteStatement sQLiteStatementAcquire = recordDeletionAdapter.acquire();
            try {
                recordDeletionAdapter.bind(sQLiteStatementAcquire, choiceRecord);
                sQLiteStatementAcquire.executeInsert();
                recordDeletionAdapter.release(sQLiteStatementAcquire);
                ((RoomDatabase) multiTypeHolderRecordDao.first).setTransactionSuccessful();
                // The transaction was marked successful just before this, so endTransaction in the
                // finally block commits it.
                return Unit.INSTANCE;
            } catch (Throwable th) {
                recordDeletionAdapter.release(sQLiteStatementAcquire);
                // Rethrown without the success mark, so endTransaction rolls the transaction back.
                throw th;
            }
        } finally {
            ((RoomDatabase) multiTypeHolderRecordDao.first).endTransaction();
        }
    }
}
