/*
 * Coroutine body that reacts once to the lifecycle event currently held in the observed state. The
 * event is mapped through LifecycleSwitchMapping. ON_START runs checkCancelTimeout. ON_PAUSE stops
 * location updates. ON_RESUME restarts location updates only while the screen state is RECEIVING,
 * and always launches a MenuItemLoader in the view model scope. Every other event, and null, does
 * nothing.
 */
package app.catalog;

import androidx.lifecycle.Lifecycle;
import app.session2.LocationController;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LifecycleEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CatalogViewModel viewModel;
    public final MutableState lifecycleState;

    public LifecycleEventHandler(CatalogViewModel catalogViewModel, MutableState observableValue, Continuation continuation) {
        super(2, continuation);
        this.viewModel = catalogViewModel;
        this.lifecycleState = observableValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LifecycleEventHandler(this.viewModel, this.lifecycleState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LifecycleEventHandler) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.lifecycleState.getValue();
        // A null event becomes -1, and events with no entry in the table read 0, so both fall
        // through every branch. For example, ON_STOP reads 0.
        int mapped = event == null ? -1 : LifecycleSwitchMapping.$EnumSwitchMapping$0[event.ordinal()];
        if (mapped == 1) {
            this.viewModel.checkCancelTimeout();
        } else if (mapped != 2) {
            if (mapped == 3) {
                LocationController locationController = ((LocationController) this.viewModel.userLocationRepository);
                locationController.stopUpdates();
            }
        } else {
            // Updates restart only for RECEIVING. After CatalogFlowCollector sets DISABLED, a
            // resume leaves them off.
            if (this.viewModel.screenState == ReceiverState.RECEIVING) {
                LocationController locationController = ((LocationController) this.viewModel.userLocationRepository);
                locationController.startUpdates();
            }
            // The loader is launched rather than awaited, so this body returns at once. The loader
            // runs in the view model scope and is cancelled when that scope is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MenuItemLoader(this.viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
