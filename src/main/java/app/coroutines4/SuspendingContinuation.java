/*
 * Resumes a CompletionFlow's emit after a suspension. invokeSuspend stores the resumed value and
 * flags the label. It then passes itself back into owner.emit and reports COROUTINE_SUSPENDED to
 * its own caller.
 */
package app.coroutines4;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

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
        // Bit 31 is set on top of the stored label before this object, carrying result and label,
        // is handed back to owner.emit.
        this.label |= (1 << 31);
        owner.emit(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    }

}
