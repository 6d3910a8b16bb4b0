package refundneed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds whether an order of the user needs a refund decision. Order tracking raises it for a
 * collectable order; the refund screens read the order id from it and clear it when done.
 */
interface RefundNeedInteractor {
    val state: MutableStateFlow<RefundState>
}
