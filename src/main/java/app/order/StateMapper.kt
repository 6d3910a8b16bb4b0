/*
 * Maps a value according to mode. Mode 0 writes orderNumber into the order's timeToDeliver; any
 * other mode encodes orderNumber as the deliveryPrice of a CreateOrderViaSberPay request into a
 * JsonElement.
 */
package app.order

import app.api.session.CreateOrderViaSberPay
import app.order.state.BottomOrderContainerState
import kotlinx.serialization.json.Json

class StateMapper(
    private val mode: Int,
    private val orderNumber: Int?
) : (Any?) -> Any? {
    /**
     * Mode 0 expects a BottomOrderContainerState and any other mode a Json. An argument of the
     * wrong type throws ClassCastException.
     */
    override fun invoke(anyElem: Any?): Any? {
        when (mode) {
            0 -> {
                var elem = anyElem as BottomOrderContainerState

                val currentOrder = elem.order
                // A null orderNumber clears the delivery time.
                val updatedOrder = currentOrder.copy(timeToDeliver = orderNumber)
                val updatedState = elem.copy(order = updatedOrder)
                return updatedState
            }
            else -> {
                var elem = anyElem as Json

                val request = CreateOrderViaSberPay(deliveryPrice = orderNumber)
                return elem.encodeToJsonElement(CreateOrderViaSberPay.serializer(), request)
            }
        }
    }
}
