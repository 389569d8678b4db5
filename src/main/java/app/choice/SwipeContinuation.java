/*
 * Coroutine state for a suspending PreferenceSource.read call. It keeps the resumed result and
 * label, and on resume re-enters read with itself.
 */
package app.choice;

import app.datastore.PreferenceSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SwipeContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final PreferenceSource delegate;

    public SwipeContinuation(PreferenceSource delegate, Continuation<Object> completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells read it is being resumed with this continuation rather than
        // started fresh.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.read(null, this);
    }
}
