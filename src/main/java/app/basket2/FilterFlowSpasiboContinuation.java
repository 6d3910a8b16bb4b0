/*
 * Carries the suspended state of a FilterFlowCollector.emit call that keeps a loyalty model, a
 * boolean and the downstream FlowCollector across suspension. Resuming stores the result, sets the
 * top bit of label and calls emit again with a null value and this object.
 */
package app.basket2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import loyalty.SberSpasiboModel;

public final class FilterFlowSpasiboContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FilterFlowCollector owner;
    public SberSpasiboModel state;
    public boolean flag;
    public FlowCollector holder;

    public FilterFlowSpasiboContinuation(final FilterFlowCollector owner, final Continuation continuation) {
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
