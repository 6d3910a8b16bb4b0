/*
 * Resume state for ActionLambda's suspending invoke, keeping the result and label so that invoke
 * can continue from where it suspended.
 */
package app.launch;

import app.adapters.ActionLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionLambda task;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top-bit flag separates a resume from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.task.invoke(null, this);
    }

    public ValueContinuation(ActionLambda task, Continuation completion) {
        super(completion);
        this.task = task;
    }
}
