/*
 * Feeds SuperGroupViewModel from two flows through one collector class, the mode fixed at
 * construction deciding how each emitted value is handled. Settings values become a state update
 * built from a StateUpdateLambda. ScrollParams values filter the categories of the view model's
 * current state, show the result, and then send OnCategoriesUpdatedEvent. Neither branch suspends,
 * and both return Unit.
 */
package app.supergroup;

import app.catalog.flow.StateUpdateLambda;
import app.settings2.TordeLixType;
import app.settings2.Settings;
import kotlinx.coroutines.flow.FlowCollector;
import feedback.ui.model.ScrollParams;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScreenFlowCollector implements FlowCollector {
    public final int mode;

    public final SuperGroupViewModel viewModel;

    public ScreenFlowCollector(SuperGroupViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // Mode 0 collects settings, any other mode collects scroll parameters.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Settings settings = (Settings) obj;

                // True when the activeTordeLix map has a non-null entry for COLD_DISH.
                boolean z = settings.getActiveTordeLix().get(TordeLixType.COLD_DISH) != null;
                // The COLD_DISH flag and the whole Settings value both go into the lambda, so the
                // state change itself happens inside updateState.
                SuperGroupViewModel superGroupViewModel = this.viewModel;
                int initialValue = SuperGroupViewModel.INITIAL_VALUE;
                superGroupViewModel.updateState(new StateUpdateLambda(z, settings, 1));
                return Unit.INSTANCE;
            default:

                ScrollParams scrollParams = (ScrollParams) obj;
                // Categories are read from the view model's current state at each emission,
                // filtered with this ScrollParams, then copied into an immutable list.
                ImmutableList itemList = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(SuperGroupViewModel.applyGroupFilter(this.viewModel, SuperGroupViewModel.currentState(this.viewModel).getCategories(), scrollParams));
                // The list goes to showCategories before OnCategoriesUpdatedEvent is sent, and
                // that order is kept.
                this.viewModel.showCategories(itemList);
                this.viewModel.sendEvent(new OnCategoriesUpdatedEvent());
                return Unit.INSTANCE;
        }
    }
}
