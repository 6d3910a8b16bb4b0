package app.courier

import app.order2.DetailOrder
import app.ui.events.DetailOrderScreenState
import kotlin.jvm.internal.Lambda

// Updates the detail order screen state from the given order; type selects which fields are taken
class StateUpdateLambda(
    val order: DetailOrder,
    val type: Int
) : Lambda<DetailOrderScreenState>(1), (DetailOrderScreenState) -> DetailOrderScreenState {

    override fun invoke(state: DetailOrderScreenState): DetailOrderScreenState {
        return when (type) {
            // Type 0 replaces the whole order and also clears loadingOrderProgress.
            0 -> {
                state.copy(
                    order = order,
                    loadingOrderProgress = false
                )
            }
            1 -> {
                state.copy(
                    order = order
                )
            }
            // Type 2 takes the status the cancel answered. If the state has no order yet,
            // the order stays null.
            2 -> {
                val updatedOrder = state.order?.copy(
                    status = order.status
                )
                state.copy(
                    order = updatedOrder,
                    cancelOrderProgress = false
                )
            }
            else -> {
                val updatedOrder = state.order?.copy(
                    appliancesNumber = order.appliancesNumber
                )
                state.copy(
                    order = updatedOrder,
                    appliancesState = state.appliancesState.copy(
                        progress = false
                    )
                )
            }
        }
    }
}
