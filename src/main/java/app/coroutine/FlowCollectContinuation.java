/*
 * Keeps the step, the resume value and a saved value for one suspended consume run. On resume it
 * calls consume again on source, passing itself.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended ConsumeTordeLixUseCase.consume call; resuming calls consume on
 * source again.
 */
public final class FlowCollectContinuation extends ContinuationImpl {
    /**
     * The constructor does not set this field; only source is fixed when the object is made.
     */
    public ConsumeTordeLixUseCase owner;
    public final ConsumeTordeLixUseCase source;
    public int label;
    public Object result;
    public Object value;

    public FlowCollectContinuation(ConsumeTordeLixUseCase consumeTordeLixUseCase, Continuation continuation) {
        super(continuation);
        this.source = consumeTordeLixUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.consume(this);
    }
}
