// The API replacement's feedback of delivered orders and the tips after them (see ApiServer).
// A delivered order the user has not rated yet has its feedback (`feedback/last`, the latest;
// `orders/{id}/feedback`): its subtitle and tip amounts from the seed's `tips`, its dishes, and
// show_new_widget, which has the menu offer the tips; a like or dislike (`feedback/{id}/like`,
// `orders/{id}/feedback/dislike`) rates it. `tips` takes a tip for an order, paid with a card the
// gateway keeps (its token, Orders.cards) or a new one: as an order's card payment, it answers
// "3d" with the bank's page (`acs/tips/{transaction}`, the 3-D Secure stand-in), which keeps the tip
// unpaid until the run confirms it (`confirmPayment`, as the card holder would), then sends the page
// on to the term URL (`tips/{id}/finish_3ds`), which pays the tip and sends it on to the app's
// success URL.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Tips(private val server: ApiServer) {

    /** A tip of [amount] for order [orderId], paid with [card]. */
    class Tip(val id: Int, val userId: Int, val orderId: Int, val amount: Int, val source: String?, val card: Orders.Card?) {
        /** Whether the card holder confirmed the payment at the bank, and whether it is paid. */
        var confirmed = false
        var paid = false
        val transaction: Long = 700_000L + id
    }

    val all = mutableListOf<Tip>()

    /** The rating the user gave each order's feedback ("like" or "dislike"), by order id. */
    val ratings = mutableMapOf<Int, String>()

    private val seedTips: JsonObject = server.seed.getValue("tips").jsonObject

    /** The payer confirms the payment of tip [id] at the bank; nothing else confirms it. */
    fun confirmPayment(id: Int) {
        all.single { it.id == id }.confirmed = true
    }

    init {
        server.route("GET feedback/last") {
            val user = user()
            val order = server.orders.all.lastOrNull { it.userId == user.id && it.status == "delivered" && it.id !in ratings }
                ?: throw ApiServer.Failure(404, "No feedback to give")
            feedback(order)
        }
        server.route("GET orders/{}/feedback") {
            val order = server.orders.all.singleOrNull { it.id.toString() == params[0] && it.userId == user().id && it.status == "delivered" && it.id !in ratings }
                ?: throw ApiServer.Failure(404, "No feedback to give")
            feedback(order)
        }
        server.route("POST feedback/{}/like") {
            ratings[feedbackOrder(params[0]).id] = "like"
            buildJsonObject { put("show_dishes_rate", false) }
        }
        server.route("POST orders/{}/feedback/dislike") {
            ratings[params[0].toInt()] = "dislike"
            buildJsonObject { }
        }
        server.route("POST orders/events") { buildJsonObject { } }
        server.route("POST tips") { tip(user(), body) }
        // The bank's 3-D Secure page of a tip: it waits for the holder's confirmation.
        server.route("POST acs/tips/{}") {
            val tip = all.singleOrNull { it.transaction.toString() == params[0] } ?: throw ApiServer.Failure(404, "No such transaction")
            if (!tip.confirmed) return@route buildJsonObject { put("status", "Waiting for the card holder to confirm the payment") }
            throw ApiServer.Redirect("${body["TermUrl"]?.jsonPrimitive?.content}&PaRes=${body["PaReq"]?.jsonPrimitive?.content}")
        }
        server.route("GET tips/{}/finish_3ds") {
            val tip = all.single { it.id.toString() == params[0] }
            if (!tip.confirmed || query["PaRes"] != "pareq-${tip.transaction}") throw ApiServer.Redirect("exampleapp://3d/fail?message=The+payment+was+not+confirmed")
            tip.paid = true
            throw ApiServer.Redirect("exampleapp://3d/success?order_id=${tip.orderId}&token=${tip.card?.token.orEmpty()}")
        }
    }

    /** The order of the feedback [id] ("feedback-{order id}"). */
    private fun feedbackOrder(id: String): Orders.Order = server.orders.byId(id.removePrefix("feedback-").toInt())

    /** [order]'s feedback in the shape of the app's LastFeedbackDto. */
    private fun feedback(order: Orders.Order) = buildJsonObject {
        put("id", "feedback-${order.id}")
        put("order_id", order.id.toString())
        put("order_number", order.id)
        put("subtitle", seedTips.getValue("subtitle"))
        put("low", seedTips.getValue("low"))
        put("high", seedTips.getValue("high"))
        put("status", "pending")
        put("show_new_widget", true)
        put("items", buildJsonArray {
            for (line in order.lines) add(buildJsonObject {
                val dish = server.basket.dishes.getValue(line.itemId)
                put("id", line.itemId.toString())
                put("name", dish.getValue("title"))
                put("image", dish["image"]?.jsonPrimitive?.content ?: "")
            })
        })
    }

    /** A tip for the delivered order [body] names, paid by a kept card's token or a new card's data. */
    private fun tip(user: Users.User, body: JsonObject): JsonObject {
        val order = server.orders.all.singleOrNull { it.id.toString() == body["order_id"]?.jsonPrimitive?.contentOrNull && it.userId == user.id }
            ?: throw ApiServer.Failure(404, "No such order")
        val amount = body["amount"]?.jsonPrimitive?.intOrNull ?: throw ApiServer.Failure(400, "No amount")
        val token = body["token"]?.jsonPrimitive?.contentOrNull
        val card = token?.let { t -> server.orders.cards.singleOrNull { it.token == t && it.userId == user.id } }
        if (token != null && card == null) return buildJsonObject {
            put("result", "error")
            put("message", "The card is unknown")
        }
        if (card == null && body["crypto"]?.jsonPrimitive?.contentOrNull.isNullOrEmpty()) throw ApiServer.Failure(400, "No card")
        val tip = Tip(all.size + 1, user.id, order.id, amount, body["source"]?.jsonPrimitive?.contentOrNull, card)
        all += tip
        return buildJsonObject {
            put("result", "3d")
            put("order", buildJsonObject { put("id", order.id.toString()) })
            put("transaction_id", tip.transaction)
            put("pa_req", "pareq-${tip.transaction}")
            put("acs_url", server.baseUrl + "acs/tips/${tip.transaction}")
            put("term_url", server.baseUrl + "tips/${tip.id}/finish_3ds?transaction=${tip.transaction}")
        }
    }
}
