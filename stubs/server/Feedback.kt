// The API replacement's order feedback (see ApiServer): each order of the user that the kitchen has
// delivered (Orders) waits for its feedback. `feedback/last` and `orders/{id}/feedback` answer it as
// the app's LastFeedbackDto reads it, with the seed's subtitle and tip amounts, and whether the app
// shows it in the new popup or the menu's widget (the seed's `show_new_widget`, which an operator
// may switch, `showNewWidget`). A like, a dislike or a closing answers it (with the widget it came
// from); a dislike opens an answer to the seed's question of its reasons (Surveys) and hands the
// question on. `orders/events` records that the widget or popup was shown. An order's dishes are
// rated one by one (`orders/{id}/dishes_rate`): a rate is kept as a draft or sent.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Feedback(private val server: ApiServer) {

    private val texts = server.seed.getValue("feedback").jsonObject

    /** The feedback of a delivered order: pending until liked, disliked or closed, from [source]. */
    class Entry(val id: String, val order: Orders.Order) {
        var status = "pending"
        var source: String? = null
    }

    /** A dish's rate: [status] "draft" until sent. */
    class DishRate(val orderId: Int, val metaItemId: Int, val rate: Int?, val comment: String, val status: String)

    /** The feedbacks of the delivered orders, in the order of delivery. */
    val entries: MutableList<Entry> = java.util.Collections.synchronizedList(mutableListOf())

    /** The widget and popup shows reported (`orders/events`): (event, order id). */
    val events: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The dishes' rates, the latest of each dish of an order. */
    val dishRates: MutableList<DishRate> = java.util.Collections.synchronizedList(mutableListOf())

    private var newWidget = texts.getValue("show_new_widget").jsonPrimitive.boolean

    /** Whether the app asks for feedback in the new popup rather than the menu's widget. */
    fun showNewWidget(on: Boolean) {
        newWidget = on
    }

    /** [user]'s feedbacks, one for each delivered order. */
    fun of(user: Users.User): List<Entry> {
        server.orders.all.filter { it.userId == user.id && it.status == "delivered" && entries.none { e -> e.order === it } }
            .forEach { entries += Entry((500 + entries.size + 1).toString(), it) }
        return entries.filter { it.order.userId == user.id }
    }

    /** [user]'s feedback named by its own id or its order's id (the app closes one by either). */
    private fun find(user: Users.User, id: String) =
        of(user).firstOrNull { it.id == id || it.order.id.toString() == id } ?: throw ApiServer.Failure(404, "No feedback: $id")

    init {
        server.route("GET feedback/last") {
            // With no delivered order there is no feedback to ask: No Content.
            val entry = of(user()).maxByOrNull { it.order.id } ?: throw ApiServer.Failure(204, "No feedback")
            json(entry)
        }
        server.route("GET orders/{}/feedback") {
            // An order not delivered yet has no feedback to give: No Content, as for the latest.
            json(of(user()).firstOrNull { it.order.id.toString() == params[0] } ?: throw ApiServer.Failure(204, "No feedback"))
        }
        server.route("POST orders/events") {
            val orderId = body["order_id"]?.jsonPrimitive?.content ?: throw ApiServer.Failure(400, "order_id is required")
            find(user(), orderId)
            events += body.getValue("event").jsonPrimitive.content to orderId
            JsonObject(emptyMap())
        }
        server.route("POST feedback/{}/like") {
            answer(find(user(), params[0]), "liked")
            buildJsonObject { put("show_dishes_rate", false) }
        }
        server.route("POST orders/{}/feedback/dislike") {
            answer(find(user(), params[0]), "disliked")
            buildJsonObject { put("question", server.surveys.open(texts.getValue("dislike_question").jsonPrimitive.content)) }
        }
        server.route("POST orders/{}/feedback/close") {
            answer(find(user(), params[0]), "closed")
            JsonObject(emptyMap())
        }
        server.route("GET orders/{}/dishes_rate") {
            val order = find(user(), params[0]).order
            buildJsonObject {
                put("meta_items", buildJsonArray {
                    for (line in order.lines.distinctBy { it.itemId }) add(buildJsonObject {
                        val dish = server.basket.dishes.getValue(line.itemId)
                        put("id", dish.getValue("meta_id").jsonPrimitive.int)
                        put("order_id", order.id.toString())
                        put("image", dish["image"]?.jsonPrimitive?.content.orEmpty())
                        put("title", dish.getValue("title"))
                    })
                })
            }
        }
        server.route("PUT orders/{}/dishes_rate") {
            val order = find(user(), params[0]).order
            val metaId = body["meta_item_id"]?.jsonPrimitive?.content?.toIntOrNull() ?: throw ApiServer.Failure(400, "meta_item_id is required")
            if (order.lines.none { server.basket.dishes.getValue(it.itemId).getValue("meta_id").jsonPrimitive.int == metaId }) {
                throw ApiServer.Failure(400, "The order has no dish $metaId")
            }
            dishRates.removeAll { it.orderId == order.id && it.metaItemId == metaId }
            dishRates += DishRate(order.id, metaId, body["rate"]?.jsonPrimitive?.intOrNull,
                body["comment"]?.jsonPrimitive?.contentOrNull.orEmpty(), body["status"]?.jsonPrimitive?.content ?: "draft")
            JsonObject(emptyMap())
        }
    }

    /** Answers a pending [entry] with [status], from the widget the query names. */
    private fun ApiServer.Call.answer(entry: Entry, status: String) {
        if (entry.status != "pending") throw ApiServer.Failure(400, "The feedback is answered already")
        entry.status = status
        entry.source = query["source"]
    }

    /** [entry] in the shape of the app's LastFeedbackDto. */
    private fun json(entry: Entry) = buildJsonObject {
        val order = entry.order
        put("id", entry.id)
        put("order_id", order.id.toString())
        put("order_number", order.id)
        put("subtitle", texts.getValue("subtitle").jsonPrimitive.content.format(order.id))
        put("high", texts.getValue("tips_high").jsonPrimitive.int)
        put("low", texts.getValue("tips_low").jsonPrimitive.int)
        put("status", entry.status)
        put("items", buildJsonArray {
            for (line in order.lines) add(buildJsonObject {
                val dish = server.basket.dishes.getValue(line.itemId)
                put("id", line.itemId.toString())
                put("name", dish.getValue("title"))
                put("image", dish["image"]?.jsonPrimitive?.content.orEmpty())
            })
        })
        put("show_new_widget", newWidget)
    }
}
