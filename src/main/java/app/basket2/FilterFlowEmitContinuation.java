/*
 * Keeps the resume point and last result for FilterFlowCollector.emit. invokeSuspend stores the
 * resumed result, sets the top bit of label and re-enters emit with a null value and this object.
 */
package app.basket2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FilterFlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FilterFlowCollector owner;

    public FilterFlowEmitContinuation(final FilterFlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
