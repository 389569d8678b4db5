package app.datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The data flow's drop-while predicate: drops the state a reader last saw when it held no value, since the
 * read it asked for brings a new one.
 */
public final class StalePredicate extends SuspendLambda implements Function2<Object, Continuation<? super Boolean>, Object> {
    private final StoreState seen;
    private Object state;

    public StalePredicate(StoreState seen, Continuation<Object> completion) {
        super(2, completion);
        this.seen = seen;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        StalePredicate predicate = new StalePredicate(seen, (Continuation<Object>) completion);
        predicate.state = value;
        return (Continuation) predicate;
    }

    @Override
    public Object invoke(Object value, Continuation<? super Boolean> completion) {
        return ((StalePredicate) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return !(seen instanceof DataState) && state == seen;
    }
}
