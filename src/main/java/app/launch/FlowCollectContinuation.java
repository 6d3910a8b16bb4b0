/*
 * Suspension state for JobCoordinator's suspending invoke: it keeps two saved locals, the resume
 * result and the state label, and re-enters invoke when resumed.
 */
package app.launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public JobCoordinator L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final JobCoordinator flow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this object as a frame being resumed rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.invoke(null, this);
    }

    public FlowCollectContinuation(JobCoordinator flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }
}
