/*
 * Loads an order's receipts into the screen state at construction and turns share events into
 * one-shot actions. onShareClick wraps the clicked item's url in an OnShareClick event,
 * handleEvent maps that to ShareReceipt and OnShareFailed to ShareFailure, and effects exposes
 * those actions.
 */
package app.receipt

import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.receipts3.OnShareClick
import app.receipts3.OnShareFailed
import app.receipts3.ReceiptsScreenActions
import app.receipts3.ReceiptsScreenEvent
import app.receipts3.ReceiptsScreenState
import app.receipts3.ShareFailure
import app.receipts3.ShareReceipt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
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
        launch {
            try {
                val receipts = getReceiptsUseCase.loadReceipts(orderId)
                // The loaded value replaces the whole state rather than being merged into the
                // current one.
                updateState {
                    receipts
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The screen's one-shot actions: sharing a receipt, or telling that sharing failed.
     */
    val effects: Flow<ReceiptsScreenActions?>
        get() = observeWithCompletion().filterIsInstance<ReceiptsScreenActions>()

    /**
     * The share button of the receipt shown at [index] was clicked.
     */
    fun onShareClick(index: Int) {
        // index must lie within items: index 2 with two items throws an index-out-of-bounds
        // exception before anything is dispatched.
        dispatch(OnShareClick(getState().items[index].url))
    }

    override fun handleEvent(event: StoreEvent) {
        // The cast assumes only ReceiptsScreenEvent values arrive here; any other StoreEvent
        // throws ClassCastException.
        when (val currentEvent = event as ReceiptsScreenEvent) {
            is OnShareClick -> sendAction(ShareReceipt(currentEvent.url))
            is OnShareFailed -> sendAction(ShareFailure())
        }
    }
}
