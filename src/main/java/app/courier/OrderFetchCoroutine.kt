package app.courier

import kotlinx.coroutines.CoroutineScope
import app.chat.ui.ChatLambdaSelector
import app.ui.events.CloseBottomSheetEvent

class OrderFetchCoroutine(val viewModel: DetailOrderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val order = DetailOrderViewModel.currentState(viewModel).order
        val appliancesUseCase = viewModel.orderChangeAppliancesUseCase
        // Nothing to change when the selected count already matches the order
        if (order != null && appliancesUseCase.appliances().value.count == order.appliancesCount) {
            viewModel.sendEffect(CloseBottomSheetEvent())
            return
        }
        // The started state is set before the order is re-read and the change request runs.
        viewModel.updateState(ChatLambdaSelector.appliancesChangeStarted)
        val currentOrder = viewModel.stateValue().order ?: return
        // The count is read again here rather than reused from the check above.
        val count = appliancesUseCase.appliances().value.count
        val updatedOrder = appliancesUseCase.changeAppliances(count, currentOrder.id)
        // A null result counts as a failure, and the sheet stays open.
        if (updatedOrder != null) {
            // The updated order is stored before the close effect, so the sheet closes on the new
            // state.
            viewModel.updateState(StateReducer(updatedOrder, 3))
            viewModel.sendEffect(CloseBottomSheetEvent())
        } else {
            viewModel.updateState(ChatLambdaSelector.appliancesChangeFailed)
        }
    }
}
