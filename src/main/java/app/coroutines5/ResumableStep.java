/*
 * Keeps the state of a suspended OrderCreator.runSuspending call; invokeSuspend stores the resume
 * value and re-enters runSuspending with a null callback and this object.
 */
package app.coroutines5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Coroutine resumption point — state persisted across suspend calls

public final class ResumableStep extends ContinuationImpl {
    public final OrderCreator owner;
    public int label;
    public Object result;

    public ResumableStep(OrderCreator orderCreator, Continuation continuation) {
        super(continuation);
        this.owner = orderCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, leaving label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, this);
    }
}
