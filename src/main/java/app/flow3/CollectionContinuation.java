/*
 * Carries the state of OrderTrackingViewModel.resolveCourierNames across suspensions. The items
 * collection and the iterator fields let that method keep its place while walking a collection. On
 * each resume it saves the result, sets the resumed bit and calls resolveCourierNames again with
 * this continuation.
 */
package app.flow3;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CollectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Collection items;
    public Iterator collection;
    public int flags;
    public final OrderTrackingViewModel owner;
    public Object result;
    public OrderTrackingViewModel viewModel;

    public CollectionContinuation(Continuation continuation, OrderTrackingViewModel orderTrackingViewModel) {
        super(continuation);
        this.owner = orderTrackingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resolveCourierNames(null, this);
    }
}
