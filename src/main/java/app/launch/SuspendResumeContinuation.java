/*
 * Resume state for PipelineStage's suspending invoke: it stores the result and state label and
 * re-enters invoke with itself when resumed.
 */
package app.launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.client.pipeline.PipelineStage;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PipelineStage task;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top-bit flag tells invoke that this is a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.task.invoke(null, this);
    }

    public SuspendResumeContinuation(PipelineStage task, Continuation completion) {
        super(completion);
        this.task = task;
    }
}
