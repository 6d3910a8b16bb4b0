/*
 * Turns values from the detail order flows into updates of DetailOrderViewModel's screen state.
 * emit picks the branch from type: orders go to handleOrder, appliance states go through
 * StateUpdater, and courier locations go into the map entities and the shared cache keyed by order
 * id. handleOrder reads the same type, so one instance handles a single kind of value.
 */
package app.courier

import app.basket2.StateUpdater
import app.chat.ui.ChatLambdaSelector
import app.coroutines4.StateStore
import app.model.basket.AppliancesState
import app.order2.DetailOrder
import app.ui.events.DetailOrderScreenState
import kotlinx.coroutines.flow.FlowCollector

// type: 0 and 2 take a loaded order, 1 an appliance state, 3 an order that may be missing,
// any other value a courier location
class PageStateCollector(
    val scope: DetailOrderViewModel,
    val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> handleOrder(value as DetailOrder)
            1 -> {
                val appliancesState = value as AppliancesState
                scope.updateState { StateUpdater(appliancesState, 1)(this) as DetailOrderScreenState }
            }
            2 -> handleOrder(value as DetailOrder)
            3 -> handleOrder(value as DetailOrder?)
            else -> {
                val location = value as CourierLocationDto
                // A location with either coordinate null is dropped and changes neither the state
                // nor the cache.
                if (location.longitude != null && location.latitude != null) {
                    val coords = CourierLocation(location.longitude, location.latitude)
                    scope.updateState {
                        copy(mapEntities = mapEntities.copy(courierLocation = coords))
                    }

                    // The cache needs an order id, so when the state holds no order yet, the
                    // position reaches the map but is not cached.
                    val order = scope.getState().order ?: return
                    val orderId = order.id
                    DetailOrderViewModel.cache[orderId] = coords
                }
            }
        }
    }

    fun handleOrder(order: DetailOrder?) {
        when (type) {
            0 -> {
                var basketCount = 0
                // order!! throws on null here; only the type 3 path accepts a missing order.
                scope.updateState(StateUpdateLambda(order!!, 0))
                DetailOrderViewModel.subscribeLocationIfNeeded(scope, order)
                // Each order handled here launches another ObserveCoroutine through StateStore's
                // launch.
                with(StateStore) { scope.launch(ObserveCoroutine(scope)) }

                // Cached courier position first, else the order's delivery position if none is shown yet
                var courierCoords = DetailOrderViewModel.cache[order.id] as CourierLocation?
                if (courierCoords == null && scope.getState().mapEntities.courierLocation == null) {
                    courierCoords = CourierLocation(order.longitude, order.latitude)
                }

                scope.updateState {
                    // With nothing cached and a courier already on the map, courierCoords stays
                    // null and the existing marker is kept. A cached entry always replaces it.
                    copy(mapEntities = mapEntities.copy(courierLocation = courierCoords ?: mapEntities.courierLocation))
                }

                // basketCount sums the item counts, so items with counts 2 and 3 give 5, which
                // updateEntry receives together with appliancesNumber.
                for (item in order.items) {
                    basketCount += item.count
                }
                scope.orderChangeAppliancesUseCase.updateEntry(basketCount, order.appliancesNumber)
            }
            2 -> {
                // Reloads replace the order but leave loadingOrderProgress and the map position as
                // they are.
                scope.updateState(StateUpdateLambda(order!!, 1))
                DetailOrderViewModel.subscribeLocationIfNeeded(scope, order)
                with(StateStore) { scope.launch(ObserveCoroutine(scope)) }
            }
            else -> {
                // A null order goes through ChatLambdaSelector.instance16, because
                // StateUpdateLambda needs a non-null order.
                if (order != null) {
                    scope.updateState(StateUpdateLambda(order, 2))
                } else {
                    scope.updateState { ChatLambdaSelector.instance16(this) as DetailOrderScreenState }
                }
            }
        }
    }
}
