/*
 * Keeps the state of OrderTrackingViewModel.toDeliveryPair across suspensions: a basket, a second
 * view model reference and the last result. Each resume stores the result, sets the resumed bit in
 * flags and calls toDeliveryPair again with this continuation, so the call picks up where it
 * stopped.
 */
package app.flow3;

import app.model.basket.Basket;

import kotlin.coroutines.Continuation;

public final class ChannelStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Basket basket;
    public int flags;
    public final OrderTrackingViewModel owner;
    public OrderTrackingViewModel viewModel;
    public Object value;

    public ChannelStepContinuation(Continuation continuation, OrderTrackingViewModel orderTrackingViewModel) {
        super(continuation);
        this.owner = orderTrackingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the continuation as resumed before re-entering the suspend call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.toDeliveryPair(null, this);
    }
}
