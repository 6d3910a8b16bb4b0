/*
 * Saves the appliance count chosen in the dialog and runs when SaveAppliancesInDialogClickEvent
 * arrives. If the selected amount already equals the order's appliancesNumber, it only closes the
 * sheet. Otherwise it updates the state, requests fetchStatus with the count and the order id, and
 * either applies the returned order and closes the sheet or applies the failure update and leaves
 * the sheet open.
 */
package app.courier

import kotlinx.coroutines.CoroutineScope
import app.chat.ui.ChatLambdaSelector
import app.ui.events.CloseBottomSheetEvent
import app.ui.events.DetailOrderScreenState
import app.model.basket.AppliancesState
import kotlinx.coroutines.flow.StateFlow

class OrderFetchCoroutine(val viewModel: DetailOrderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val order = DetailOrderViewModel.currentState(viewModel).order
        val appliancesUseCase = viewModel.orderChangeAppliancesUseCase
        // Nothing to change when the selected count already matches the order
        if (order != null && (appliancesUseCase.state as StateFlow<AppliancesState>).value.amount == order.appliancesNumber) {
            viewModel.sendAction(CloseBottomSheetEvent())
            return
        }
        viewModel.updateState { ChatLambdaSelector.instance21(this) as DetailOrderScreenState }
        // The order is read again after the update; if it is null, the method returns and leaves
        // the state set by instance21.
        val currentOrder = viewModel.getState().order ?: return
        // The count is read again here, so the request uses the latest selection.
        val count = (appliancesUseCase.state as StateFlow<AppliancesState>).value.amount
        val updatedOrder = appliancesUseCase.fetchStatus(count, currentOrder.id)
        if (updatedOrder != null) {
            viewModel.updateState(StateUpdateLambda(updatedOrder, 3))
            viewModel.sendAction(CloseBottomSheetEvent())
        } else {
            viewModel.updateState { ChatLambdaSelector.instance22(this) as DetailOrderScreenState }
        }
    }
}
