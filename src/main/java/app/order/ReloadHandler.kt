/*
 * One collector class serves several flows, and the index fixed at construction chooses how each
 * untyped value is cast and handled. Baskets update the screen state and restart detail loading.
 * Counts go into the state, non-null notices go to the notice handler, and details restart loading
 * with the repository's current basket.
 */
package app.order

import app.model.basket.Basket
import cartmodel.CartNotice
import cartmodel.IdleStatus
import cartstate.CartScreenState
import cartstate.ReloadRequested
import details.Details
import kotlinx.coroutines.flow.FlowCollector
import loader.DetailsLoader
import mvi.MviViewModel
import notice.NoticeHandler

class ReloadHandler(private val viewModel: CartViewModel, private val index: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                onBasket(value as Basket?)
            }

            1 -> {
                val count = value as Int?
                viewModel.setState(StateUpdateLambda(0, count))
            }

            2 -> {
                val notice = value as CartNotice?
                if (notice != null) {
                    (viewModel.noticeHandler as NoticeHandler).show(notice)
                }
            }

            // The value must be non-null Details, because the cast fails on null.
            3 -> {
                val details = value as Details
                val basket = viewModel.basketRepository.getBasket()
                viewModel.detailsJob?.cancel(null)
                viewModel.detailsJob = MviViewModel.launch(viewModel, LoadDetailsLambda(viewModel, basket, details, null))
            }

            else -> {
                // A reload is requested only while the header shows a non-idle status.
                if ((viewModel.currentState() as CartScreenState).header.status != IdleStatus) {
                    viewModel.onEvent(ReloadRequested())
                }
            }
        }
    }

    /**
     * The state is mapped with the new basket before details load, so the screen shows the basket
     * while load suspends.
     */
    suspend fun onBasket(basket: Basket?) {
        viewModel.setState(StateMapLambda(basket, 0))
        val details = (viewModel.detailsLoader as DetailsLoader).load(false)
        // Restart loading with the latest basket and details
        viewModel.detailsJob?.cancel(null)
        viewModel.detailsJob = MviViewModel.launch(viewModel, LoadDetailsLambda(viewModel, basket, details, null))
    }
}
