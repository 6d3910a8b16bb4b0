/*
 * Carries the state of OrderTrackingViewModel.selectStatus across suspensions, with two view model
 * references and the latest result. Each resume stores the result, sets the high bit of flags and
 * calls selectStatus again with itself, so the method continues from where it suspended.
 */
package app.flow3;

import kotlin.coroutines.Continuation;

public final class PairStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OrderTrackingViewModel first;
    public int flags;
    public final OrderTrackingViewModel owner;
    public Object result;
    public OrderTrackingViewModel second;

    public PairStepContinuation(Continuation continuation, OrderTrackingViewModel orderTrackingViewModel) {
        super(continuation);
        this.owner = orderTrackingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.selectStatus(null, this);
    }
}
