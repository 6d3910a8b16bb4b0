/*
 * Coroutine body that reads the current OrderScreenEvent from a Compose state and routes it to one
 * callback. OpenBasketEvent calls onEmpty, OpenOrderEvent passes its id to onOpenOrder, and
 * OpenDeliveryExplanationEvent passes its source to onOpenDeliveryExplanation. Any other value,
 * null included, does nothing. It never suspends, so each launch handles only the value present at
 * that moment.
 */
package app.order;

import app.order.state.OpenDeliveryExplanationEvent;
import app.order.state.OpenOrderEvent;
import app.order.state.OpenBasketEvent;
import app.order.state.OrderScreenEvent;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ViewStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onEmpty;
    public final Function1 onOpenOrder;
    public final Function1 onOpenDeliveryExplanation;
    public final State state;

    public ViewStateCollector(Function0 function0, Function1 function1, Function1 function12, State state, Continuation continuation) {
        super(2, continuation);
        this.onEmpty = function0;
        this.onOpenOrder = function1;
        this.onOpenDeliveryExplanation = function12;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and continuation, then runs it with Unit as
        // the resume value.
        return ((ViewStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewStateCollector(this.onEmpty, this.onOpenOrder, this.onOpenDeliveryExplanation, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws ClassCastException if the state holds something that is neither an
        // OrderScreenEvent nor null.
        OrderScreenEvent orderScreenEvent = (OrderScreenEvent) this.state.getValue();
        // The first matching instanceof wins, so order matters only if one event type extends
        // another.
        if (orderScreenEvent instanceof OpenBasketEvent) {
            this.onEmpty.invoke();
        } else if (orderScreenEvent instanceof OpenOrderEvent) {
            this.onOpenOrder.invoke(((OpenOrderEvent) orderScreenEvent).getId());
        } else if (orderScreenEvent instanceof OpenDeliveryExplanationEvent) {
            this.onOpenDeliveryExplanation.invoke(((OpenDeliveryExplanationEvent) orderScreenEvent).getSource());
        }
        return Unit.INSTANCE;
    }
}
