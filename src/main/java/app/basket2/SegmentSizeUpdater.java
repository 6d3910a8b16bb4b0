/*
 * Coroutine body that counts the units in the current basket and reports that count to the view
 * model's appliances use case. It passes the count together with the appliances number of the
 * basket the coroutine was created with. create copies the captured basket and view model into a
 * fresh instance, and invoke runs that instance at once with Unit as its start value. The body has
 * no suspension point, so it finishes in one pass and returns Unit.
 */
package app.basket2;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.badge.SyncSource;
import app.model.basket.Basket;
import app.model.basket.BasketItem;

public final class SegmentSizeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasketViewModel owner;
    public final Basket segments;

    public SegmentSizeUpdater(final Continuation continuation, final Basket segments, final BasketViewModel owner) {
        super(2, continuation);
        this.owner = owner;
        this.segments = segments;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        BasketViewModel owner = this.owner;
        return new SegmentSizeUpdater(continuation, this.segments, owner);
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        // arg1 must be a CoroutineScope and arg2 a Continuation, or the casts throw
        // ClassCastException; create ignores the scope itself.
        return ((SegmentSizeUpdater) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons intent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SyncSource appliancesUseCase = this.owner.getAppliancesUseCase();
        // The live basket is read from the interactor here, not from the captured segments field;
        // a null basket or a null item list leaves the total at 0.
        Basket segments = this.owner.basketInteractor.getBasket();
        int total = 0;
        if (segments != null) {
            List items = segments.getItems();
            if (items != null) {
                Iterator iterator = items.iterator();

                // Running sum of getCount over all items: counts 2, 1 and 3 give totals 2, 3 and
                // 6, and an empty list leaves 0.
                for (int index = 0; iterator.hasNext(); index = total) {
                    total = ((BasketItem) iterator.next()).getCount() + index;
                }
            } else {
                total = 0;
            }
        }

        // The item count comes first, then the captured basket's appliances number boxed as an
        // Integer.
        appliancesUseCase.updateEntry(total, new Integer(this.segments.getAppliancesNumber()));
        return Unit.INSTANCE;
    }
}
