package app.coroutines4;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends jh.c_2 {

    public final CompletionFlow owner;
    public Object result;
    public int label;

    public SuspendingContinuation(CompletionFlow owner, Continuation completion) {

        super(completion);

        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets bit 31, the sign bit, and leaves the lower label bits unchanged.
        this.label |= (1 << 31);
        owner.emit(null, this);
        // Always returns the suspended marker, whatever emit returned.
        return ih.a_2.COROUTINE_SUSPENDED;

    }

}
