/*
 * A single flow collector class serves three catalog flows, chosen by the kind given at
 * construction. Kind 0 receives a list and emits EmptyState to the view model's event channel only
 * when that list is empty. Kind 1 stores a UserAddress, stops location updates and marks the
 * screen DISABLED. Any other kind wraps a FeedbackState into a menu state update.
 */
package app.catalog;

import address.UserAddress;
import app.feedback.model.FeedbackState;
import app.session2.LocationController;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CatalogFlowCollector implements FlowCollector {
    public final int kind;
    public final CatalogViewModel viewModel;

    public CatalogFlowCollector(CatalogViewModel catalogViewModel, int kind) {
        this.kind = kind;
        this.viewModel = catalogViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object emit;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // When the channel emit suspends, COROUTINE_SUSPENDED is returned so the caller
                // suspends too. A non-empty list, or an emit that completes at once, returns Unit.
                return (list.isEmpty() && (emit = this.viewModel.eventChannel.emit(new EmptyState(), continuation)) == CoroutineSingletons.COROUTINE_SUSPENDED) ? emit : Unit.INSTANCE;
            case 1:
                this.viewModel.cancelDialogState.setValue((UserAddress) obj);
                LocationController locationController = ((LocationController) this.viewModel.userLocationRepository);
                locationController.stopUpdates();
                // LifecycleEventHandler restarts location updates on resume only while the state
                // is RECEIVING, so DISABLED keeps them off after this point.
                this.viewModel.screenState = ReceiverState.DISABLED;
                return Unit.INSTANCE;
            default:
                CatalogViewModel.updateState(this.viewModel.menuState, new FeedbackStateUpdate((FeedbackState) obj, 0));
                return Unit.INSTANCE;
        }
    }
}
