package refundneed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide refund-need holder; starts cleared.
 */
class RefundNeedStore : RefundNeedInteractor {
    override val state: MutableStateFlow<RefundState> = MutableStateFlow(RefundState(false, null))
}
