/*
 * Collects cart statuses and copies each one into the view model state, along with whether it
 * should be visible.
 */
package app.order

import cartmodel.CartStatus
import cartmodel.IdleStatus
import kotlinx.coroutines.flow.FlowCollector
import reducers.StatusReducer
import updates.StatusUpdateLambda

class DelayedRefreshHandler(private val viewModel: CartViewModel) : FlowCollector<CartStatus?> {
    override suspend fun emit(value: CartStatus?) {
        val visible = value != null && value != IdleStatus
        viewModel.setState(StatusUpdateLambda(visible, value, 6))
        // A non-null, non-idle status stays shown. Idle or null is hidden only after 500 ms, and
        // the next status waits until this emit returns.
        if (visible) {
            return
        }
        // Without a status to show, wait briefly before hiding it
        kotlinx.coroutines.delay(500L)
        viewModel.setState(StatusReducer.hide)
    }
}
