/*
 * Coroutine body that reads the current ScreenEvent from a Compose State once and reacts to it. It
 * passes an OpenOrderScreenEvent's id to onValue, and for an OpenDishEvent it launches a
 * PageSelectJob in the SelectionConfig's source scope. Any other value, including null, does
 * nothing, and the body never suspends.
 */
package app.state2;

import kotlin.ResultKt;
import dishes.OpenDishEvent;
import app.dishes.ui.OpenOrderScreenEvent;
import app.dishes.models.ScreenEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.pager.PageSelectJob;
import app.pager.SelectionConfig;

public final class StateEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectionConfig config;
    public final State stateFlow;
    public final Function1 onValue;

    public StateEventCollector(Function1 function1, SelectionConfig selectionConfig, State compositionState, Continuation continuation) {
        super(2, continuation);
        this.onValue = function1;
        this.config = selectionConfig;
        this.stateFlow = compositionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = this.onValue;
        SelectionConfig selectionConfig = this.config;
        State compositionState = this.stateFlow;
        return new StateEventCollector(function1, selectionConfig, compositionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateEventCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        // Reads the value only once, so later state changes are not seen by this run.
        ScreenEvent screenEvent = (ScreenEvent) this.stateFlow.getValue();
        if (screenEvent instanceof OpenOrderScreenEvent) {
            String str = ((OpenOrderScreenEvent) screenEvent).getId();
            this.onValue.invoke(str);
        } else if (screenEvent instanceof OpenDishEvent) {
            int dishId = ((OpenDishEvent) screenEvent).dishId;
            SelectionConfig selectionConfig = this.config;
            // Combines the config's action, state and flag with dishId; the remaining arguments
            // are fixed at true, 0 and null.
            PageSelectJob pageSelectJob = new PageSelectJob(selectionConfig.action, selectionConfig.state, dishId, true, 0, selectionConfig.flag, null);
            // Launch returns at once, so this body finishes without waiting for the page-select
            // job.
            BuildersKt.launch(selectionConfig.source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pageSelectJob);
        }
        return Unit.INSTANCE;
    }
}
