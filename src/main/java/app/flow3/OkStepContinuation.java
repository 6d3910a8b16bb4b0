/*
 * Holds the suspended state of the static OrderTrackingViewModel.collectSafely, including the flow
 * collector in use and the last result. On resume it records the result, sets the resumed bit and
 * calls collectSafely again with the owner and this continuation, so collection continues from the
 * saved state.
 */
package app.flow3;

import kotlin.coroutines.Continuation;

public final class OkStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public final OrderTrackingViewModel owner;
    public Object result;
    public kotlinx.coroutines.flow.FlowCollector sink;

    public OkStepContinuation(Continuation continuation, OrderTrackingViewModel orderTrackingViewModel) {
        super(continuation);
        this.owner = orderTrackingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend call
        this.flags |= Integer.MIN_VALUE;
        return OrderTrackingViewModel.collectSafely(this.owner, null, null, this);
    }
}
