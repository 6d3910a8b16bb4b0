package app.courier

import app.appliances.AppliancesState
import app.chat.ui.ChatLambdaSelector
import app.flow3.ApplianceStatusRepositoryAdapter
import app.order2.DetailOrder
import kotlinx.coroutines.flow.FlowCollector

// type: 0 and 2 take a loaded order, 1 an appliance state, 3 an order that may be missing,
// any other value a courier location
class PageStateCollector(
    val scope: DetailOrderViewModel,
    val type: Int
) : FlowCollector<Any?> {
    /**
     * Casts are unchecked, so a value that does not match type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> handleOrder(value as DetailOrder)
            1 -> {
                val appliancesState = value as AppliancesState
                scope.updateState { state ->
                    state.copy(appliancesState = appliancesState)
                }
            }
            2 -> handleOrder(value as DetailOrder)
            // Only type 3 accepts a null order; types 0 and 2 throw at order!! on null.
            3 -> handleOrder(value as DetailOrder?)
            else -> {
                val location = value as CourierLocationDto
                // A location missing either coordinate is dropped without any state change.
                if (location.longitude != null && location.latitude != null) {
                    val coords = DetailOrderDto(location.latitude, location.longitude)
                    scope.updateState { state ->
                        state.copy(courierState = state.courierState.copy(coordinates = coords))
                    }

                    // Coordinates are shown even when there is no order or order id; only the
                    // cache write is skipped.
                    val order = scope.state.order ?: return
                    val orderId = order.id ?: return
                    // The cache is keyed by order id and read back when type 0 handles an order
                    // with that id.
                    DetailOrderViewModel.sharedCache[orderId] = coords
                }
            }
        }
    }

    fun handleOrder(order: DetailOrder?) {
        when (type) {
            0 -> {
                var basketCount = 0
                scope.updateState(StateUpdateLambda(order!!, 0))
                scope.onOrderLoaded(order)
                scope.observeWithCompletion(OrderRefreshLambda(scope, null))

                // Cached courier position first, else the order's delivery position if none is shown yet
                var courierCoords = DetailOrderViewModel.sharedCache[order.id]
                if (courierCoords == null && scope.state.courierState.coordinates == null) {
                    val deliveryInfo = order.deliveryInfo
                    courierCoords = if (deliveryInfo != null) DetailOrderDto(deliveryInfo.latitude, deliveryInfo.longitude) else null
                }

                scope.updateState { state ->
                    state.copy(courierState = state.courierState.copy(coordinates = courierCoords))
                }

                // For example, items with 2 and 3 give 5; an empty item list gives 0.
                for (item in order.items) {
                    basketCount += item.openDeliveryInfoModal
                }
                (scope.applianceStatusRepository as ApplianceStatusRepositoryAdapter).updateEntry(basketCount, order.shippingCosts)
            }
            2 -> {
                scope.updateState(StateUpdateLambda(order!!, 1))
                scope.onOrderLoaded(order)
                scope.observeWithCompletion(OrderRefreshLambda(scope, null))
            }
            else -> {
                // Type 3 reaches here; a null order switches the state to onOrderMissing.
                if (order != null) {
                    scope.updateState(StateUpdateLambda(order, 2))
                } else {
                    scope.updateState(ChatLambdaSelector.onOrderMissing)
                }
            }
        }
    }
}
