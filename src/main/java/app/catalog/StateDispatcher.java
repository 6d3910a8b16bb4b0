/*
 * Coroutine body that reads the current catalog screen state once and routes it by runtime type to
 * one of four callbacks. EmptyState calls onEmptyState. MenuItemId passes its id to onTextState.
 * ClosedState calls onClosed. OrderSelected passes its order id and selected flag to
 * onKeyedAction. Any other state, ReadyState and FallbackState included, calls nothing. The
 * callbacks and the state holder are captured at construction and copied into each new instance by
 * create.
 */
package app.catalog;

import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 onClosed;
    public final Function2 onKeyedAction;
    public final Function0 onEmptyState;
    public final State stateFlow;
    public final Function1 onTextState;

    public StateDispatcher(Function0 onEmptyState, Function1 onTextState, Function2 onClosed, Function2 onKeyedAction, State stateFlow, Continuation continuation) {
        super(2, continuation);
        this.onEmptyState = onEmptyState;
        this.onTextState = onTextState;
        this.onClosed = onClosed;
        this.onKeyedAction = onKeyedAction;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateDispatcher(this.onEmptyState, this.onTextState, this.onClosed, this.onKeyedAction, this.stateFlow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StateDispatcher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is cast to CatalogAction before any check, so a value of another type throws
        // ClassCastException instead of falling through. A null value passes the cast and matches
        // no branch.
        CatalogAction catalogScreenState = (CatalogAction) this.stateFlow.getValue();
        // Only the first matching check runs, so the order of these instanceof tests decides the
        // branch for a class that would match more than one.
        if (catalogScreenState instanceof EmptyState) {
            this.onEmptyState.invoke();
        } else if (catalogScreenState instanceof MenuItemId) {
            String id = ((MenuItemId) catalogScreenState).id;
            this.onTextState.invoke(id);
        } else if (catalogScreenState instanceof ClosedState) {
            // onClosed always receives null and an empty string here, so it must accept both.
            this.onClosed.invoke(null, "");
        } else if (catalogScreenState instanceof OrderSelected) {
            OrderSelected selectedOrder = (OrderSelected) catalogScreenState;
            String orderKey = selectedOrder.getOrderId();
            boolean z = selectedOrder.isSelected();
            // The flag is boxed because Function2 takes Object arguments.
            this.onKeyedAction.invoke(orderKey, Boolean.valueOf(z));
        }
        return Unit.INSTANCE;
    }
}
