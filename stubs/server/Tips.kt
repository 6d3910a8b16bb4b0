// The API replacement's tips after a delivered order (see ApiServer; the order's feedback, which
// offers them, is Feedback's). `tips` takes a tip for an order, paid with a card the gateway keeps
// (its token, Orders.cards) or a new one: as an order's card payment, it answers "3d" with the
// bank's page (`acs/tips/{transaction}`, the 3-D Secure stand-in), which keeps the tip unpaid until
// the run confirms it (`confirmPayment`, as the card holder would), then sends the page on to the
// term URL (`tips/{id}/finish_3ds`), which pays the tip, keeps a new card under a new token (as an
// order's payment does) and sends it on to the app's success URL.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

class Tips(private val server: ApiServer) {

    /** A tip of [amount] for order [orderId], paid with [card] (a new card's [holder] and [method] until it is kept). */
    class Tip(val id: Int, val userId: Int, val orderId: Int, val amount: Int, val source: String?, var card: Orders.Card?, val holder: String = "", val method: String = "card") {
        /** Whether the card holder confirmed the payment at the bank, and whether it is paid. */
        var confirmed = false
        var paid = false
        val transaction: Long = 700_000L + id
    }

    val all = mutableListOf<Tip>()

    /** The payer confirms the payment of tip [id] at the bank; nothing else confirms it. */
    fun confirmPayment(id: Int) {
        all.single { it.id == id }.confirmed = true
    }

    init {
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
            val card = tip.card ?: Orders.Card(UUID.randomUUID().toString(), tip.userId, tip.holder, tip.method).also { server.orders.cards += it }
            tip.card = card
            throw ApiServer.Redirect("exampleapp://3d/success?order_id=${tip.orderId}&token=${card.token}")
        }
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
        val tip = Tip(all.size + 1, user.id, order.id, amount, body["source"]?.jsonPrimitive?.contentOrNull, card,
            body["cardholder"]?.jsonPrimitive?.contentOrNull.orEmpty(), body["paymentMethod"]?.jsonPrimitive?.contentOrNull ?: "card")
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
