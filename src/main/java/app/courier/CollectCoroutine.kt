package app.courier

import app.chat.ui.ChatLambdaSelector
import app.flow3.StatusLoadCollector
import app.ui.events.CloseBottomSheetEvent
import app.ui.events.DetailOrderScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

class CollectCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cancel progress is set and the sheet closed before collection starts, so both
        // happen even if the flow never emits.
        viewModel.updateState { ChatLambdaSelector.instance15(this) as DetailOrderScreenState }
        viewModel.sendAction(CloseBottomSheetEvent())
        // The cancel request runs as a cold flow that emits the cancelled order, or null on failure
        val repository = StatusLoadCollector(viewModel.orderUseCase)
        val updates = flow { repository(this) }
        // collect suspends this coroutine until the cancel flow completes.
        updates.collect(PageStateCollector(viewModel, 3))
    }
}
