package app.choice;

import app.datastore.PreferenceSource;
import app.util.SuspendCallback;
import app.util.SuspendFrame;

public final class SwipeContinuation extends SuspendFrame {

    public Object result;
    public int label;

    public final PreferenceSource delegate;

    public SwipeContinuation(PreferenceSource delegate, SuspendCallback completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.read(null, this);
    }
}
