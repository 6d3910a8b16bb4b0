// The API replacement's paths about the user's placed orders (see Orders, which places and pays
// them and whose `advance` moves them on as the kitchen would): the orders under way
// (orders/active_orders), cancelling an order the kitchen has not cooked yet, and changing its
// cutlery sets. Each answer is built from the order's state, in the shape of the app's
// DetailOrderDto (Orders.json).
package server

import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PlacedOrders(private val server: ApiServer) {

    init {
        // The orders the kitchen still works on, newest first.
        server.route("GET orders/active_orders") {
            val user = user()
            val active = server.orders.all.filter { it.userId == user.id && it.status !in FINISHED }.asReversed()
            buildJsonObject { put("orders", buildJsonArray { active.forEach { add(server.orders.json(it)) } }) }
        }
        server.route("PUT orders/{}/cancel") {
            val order = mine(params[0].toInt())
            when {
                order.status == "delivered" -> throw ApiServer.Failure(400, "A delivered order can't be cancelled")
                order.status == "canceled" -> throw ApiServer.Failure(400, "The order is already cancelled")
                order.status !in CANCELABLE -> throw ApiServer.Failure(400, "The kitchen has cooked the order; it can't be cancelled")
            }
            order.status = "canceled"
            buildJsonObject { put("order", server.orders.json(order)) }
        }
        server.route("PUT orders/{}/change_appliances_number") {
            val order = mine(params[0].toInt())
            if (order.status !in CANCELABLE) throw ApiServer.Failure(400, "The kitchen has packed the order")
            order.appliances = body.getValue("appliances_number").jsonPrimitive.int
            buildJsonObject { put("order", server.orders.json(order)) }
        }
    }

    /** The signed-in user's order [id]. */
    private fun ApiServer.Call.mine(id: Int): Orders.Order =
        server.orders.all.singleOrNull { it.id == id && it.userId == user().id } ?: throw ApiServer.Failure(404, "No such order")

    companion object {
        /** The statuses of an order the kitchen has not cooked yet: it can be cancelled, its cutlery changed. */
        val CANCELABLE = setOf("payed", "started")
        /** The statuses of an order that is no longer under way. */
        val FINISHED = setOf("delivered", "canceled", "refunded")
        /** The courier (the API's agent id) who takes the kitchen's orders. */
        const val COURIER = 17
    }
}
