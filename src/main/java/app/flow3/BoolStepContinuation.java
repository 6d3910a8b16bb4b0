/*
 * Holds the suspended state of OrderTrackingViewModel.refreshOrders between resumptions: a flag,
 * two view model references and the latest result. On resume it saves the result, marks itself as
 * resumed and calls refreshOrders again, passing itself so that the call can continue from the
 * saved state.
 */
package app.flow3;

import kotlin.coroutines.Continuation;

public final class BoolStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public boolean flag;
    public final OrderTrackingViewModel owner;
    public OrderTrackingViewModel owner2;
    public Object value;

    public BoolStepContinuation(Continuation continuation, OrderTrackingViewModel orderTrackingViewModel) {
        super(continuation);
        this.owner = orderTrackingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the continuation as resumed before re-entering the suspend call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.refreshOrders(false, this);
    }
}
