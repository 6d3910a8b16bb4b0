package app.receipt

import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.receipts3.OnShareClick
import app.receipts3.OnShareFailed
import app.receipts3.ReceiptsScreenEvent
import app.receipts3.ReceiptsScreenState
import app.receipts3.ShareFailure
import app.receipts3.ShareReceipt
import receipts.ReceiptsInteractor

class ReceiptsViewModel(
    private val getReceiptsUseCase: ReceiptsInteractor,
    orderId: String,
) : StateStore<ReceiptsScreenState, StoreEvent>(
    ReceiptsScreenState(),
    "ReceiptsViewModel")
{
    companion object {
        const val RECEIPT_INDEX = 0
    }

    init {
        // Runs once per instance. On failure, the default ReceiptsScreenState() stays in place.
        launch {
            try {
                // orderId is used only here, so it is not kept as a property.
                val receipts = getReceiptsUseCase.loadReceipts(orderId)
                // The loaded value replaces the whole state, and the current state is ignored.
                updateState {
                    receipts
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun handleEvent(event: StoreEvent) {
        // Throws ClassCastException for any StoreEvent that is not a ReceiptsScreenEvent.
        when (val currentEvent = event as ReceiptsScreenEvent) {
            is OnShareClick -> sendAction(ShareReceipt(currentEvent.url))
            is OnShareFailed -> sendAction(ShareFailure())
        }
    }
}
