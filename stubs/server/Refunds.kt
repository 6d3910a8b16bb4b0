// The API replacement's change requests (see ApiServer): when the kitchen can't cook a dish of a
// paid order (`refuse`, as the kitchen would), the order has a change request
// (`hasChangeRequests` in its answers; `change-request` on the user's presence channel). `change_request/{id}` lists the refused dishes and how
// many the user may pick instead (`available`); `change_request/{id}/available_list` the menu's
// other dishes by category; `change_request/{id}/change` puts the picked dishes in their place,
// each once (the order's dishes and dishes' sum follow; what was paid stays);
// `change_request/{id}/refund` takes the refused dishes off the order and returns their price (its
// amount goes down by it, `refunded`). Either answer closes the request; the order keeps its
// status.
package server

import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Refunds(private val server: ApiServer) {

    /** The kitchen's change request on order [orderId]: the [count] dishes [itemId] it can't cook. */
    class Request(val orderId: Int, val itemId: Int, val count: Int) {
        /** The user's answer: "change" or "refund"; null while open. */
        var answer: String? = null
        /** The money returned for the refused dishes. */
        var refunded = 0
    }

    val requests = mutableListOf<Request>()

    /** The kitchen can't cook [count] of the dishes [itemId] of order [id] (all of them by default). */
    fun refuse(id: Int, itemId: Int, count: Int? = null): Request {
        val order = server.orders.byId(id)
        val line = order.lines.single { it.itemId == itemId }
        val request = Request(id, itemId, count ?: line.count).also { requests += it }
        // The user's presence channel hears of it: `change-request` with the order's id (the app's RefundNeedDto).
        server.pusher.userChannel(server.users.all.single { it.id == order.userId })?.let { channel ->
            server.pusher.trigger(channel, "change-request", buildJsonObject { put("orderId", id.toString()) }.toString())
        }
        return request
    }

    /** Whether order [id] has a change request the user has not answered. */
    fun open(id: Int) = requests.any { it.orderId == id && it.answer == null }

    init {
        server.route("GET change_request/{}") {
            val request = request(params[0])
            val dish = server.basket.dishes.getValue(request.itemId)
            buildJsonObject {
                put("available", request.count)
                put("items", buildJsonArray {
                    repeat(request.count) {
                        add(buildJsonObject {
                            put("id", request.itemId)
                            put("mata_item_id", dish.getValue("meta_id").jsonPrimitive.int)
                            put("title", dish.getValue("title"))
                            put("price", dish.getValue("price").jsonPrimitive.int)
                            put("image", dish["image"]?.jsonPrimitive?.content ?: "")
                        })
                    }
                })
            }
        }
        server.route("GET change_request/{}/available_list") {
            val request = request(params[0])
            buildJsonObject {
                put("groups", buildJsonArray {
                    for (category in server.seed.getValue("categories").jsonArray.map { it.jsonObject }) add(buildJsonObject {
                        put("id", category.getValue("id").jsonPrimitive.int)
                        put("title", category.getValue("title"))
                        put("items", buildJsonArray {
                            for (dish in category.getValue("dishes").jsonArray.map { it.jsonObject }) {
                                val id = dish.getValue("id").jsonPrimitive.int
                                if (id == request.itemId) continue
                                add(buildJsonObject {
                                    put("item_id", id)
                                    put("meta_item_id", dish.getValue("meta_id").jsonPrimitive.int)
                                    put("price", dish.getValue("price").jsonPrimitive.int)
                                    put("full_price", dish.getValue("price").jsonPrimitive.int)
                                    put("discount", false)
                                    put("silent_discount", false)
                                })
                            }
                        })
                    })
                })
            }
        }
        server.route("POST change_request/{}/change") {
            val request = request(params[0])
            val picked = body.getValue("items").jsonArray.map { it.jsonPrimitive.int }
            if (picked.isEmpty() || picked.any { it !in server.basket.dishes || it == request.itemId }) throw ApiServer.Failure(400, "Pick dishes of the menu")
            val order = server.orders.byId(request.orderId)
            takeOff(order, request)
            for (itemId in picked) order.lines += Basket.Line(itemId, emptyList(), 1)
            order.dishesSum = order.lines.sumOf { server.basket.dishes.getValue(it.itemId).getValue("price").jsonPrimitive.int * it.count }
            request.answer = "change"
            buildJsonObject { put("order", buildJsonObject { put("id", order.id.toString()) }) }
        }
        server.route("POST change_request/{}/refund") {
            val request = request(params[0])
            val order = server.orders.byId(request.orderId)
            val price = server.basket.dishes.getValue(request.itemId).getValue("price").jsonPrimitive.int * request.count
            takeOff(order, request)
            order.dishesSum -= price
            order.amount -= price
            request.refunded = price
            request.answer = "refund"
            val user = user()
            buildJsonObject {
                put("amount", price)
                put("user", buildJsonObject {
                    put("id", user.id.toString())
                    put("display_name", user.name)
                })
            }
        }
    }

    /** The open change request of the signed-in user's order [id]. */
    private fun ApiServer.Call.request(id: String): Request {
        val order = server.orders.all.singleOrNull { it.id.toString() == id && it.userId == user().id } ?: throw ApiServer.Failure(404, "No such order")
        return requests.lastOrNull { it.orderId == order.id && it.answer == null } ?: throw ApiServer.Failure(404, "The order has no change request")
    }

    /** Takes the refused dishes of [request] off [order]'s lines. */
    private fun takeOff(order: Orders.Order, request: Request) {
        val line = order.lines.single { it.itemId == request.itemId }
        line.count -= request.count
        if (line.count <= 0) order.lines.remove(line)
    }
}
