// The API replacement's order history (see Orders, which places the orders, and PlacedOrders):
// `orders?page=N` answers the signed-in user's orders that were paid, newest first, a page of
// PAGE_SIZE at a time; a page past the last answers no orders. Each order in the shape of the app's
// DetailOrderDto (Orders.json), inside DetailOrderListResponse's "orders".
package server

import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class OrderHistory(private val server: ApiServer) {

    init {
        server.route("GET orders") {
            val user = user()
            val page = query["page"]?.toIntOrNull() ?: 1
            val placed = server.orders.all.filter { it.userId == user.id && it.paid }.asReversed()
            val shown = placed.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
            buildJsonObject { put("orders", buildJsonArray { shown.forEach { add(server.orders.json(it)) } }) }
        }
    }

    companion object {
        /** The orders of one page of the history. */
        const val PAGE_SIZE = 10
    }
}
