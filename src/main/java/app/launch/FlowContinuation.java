/*
 * Resume state for EventFlow's suspending invoke, holding the result and state label and calling
 * invoke again with itself once the suspended work completes.
 */
package app.launch;

import coroutine.EventFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventFlow task;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit tells invoke that this is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.task.invoke(null, this);
    }

    public FlowContinuation(EventFlow task, Continuation completion) {
        super(completion);
        this.task = task;
    }
}
