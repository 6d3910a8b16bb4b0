// The API replacement's orders (see ApiServer) and the payment gateway behind them: `orders` places
// the user's basket as an order (the kitchen's minimum sum of dishes first) and empties the basket;
// the order stays unpaid until the payment is confirmed. A card payment goes through 3-D Secure:
// the answer names the bank's page (`acs/{transaction}`, the 3-D Secure stand-in), which holds the
// payment until the run confirms it (`confirmPayment`, as the card holder would in the bank's
// app), then sends the page on to the term URL (`orders/{id}/finish_3ds`), which pays the order,
// keeps the card under a new token and sends the page on to the app's success URL. A later
// payment may name a kept card by its token. A SberPay payment gets the bank's invoice, which the app
// hands to the Sberbank app; it too waits for `confirmPayment`. `orders/{id}` answers an order as the app's
// DetailOrderDto reads it; `advance` moves an order on as the kitchen would.
package server

import java.util.Date
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Orders(private val server: ApiServer) {

    /** A card the gateway keeps for a user after a confirmed payment, named by its token. */
    class Card(val token: String, val userId: Int, val holder: String, val system: String)

    /**
     * A placed order: its dishes, sums ([amount] is what the user pays: the dishes less their
     * discount and the bonuses written off, and the delivery), address and cutlery as the basket
     * had them, the kitchen's [status] (the API's names: waiting_for_3d until paid, payed, started,
     * cooked, taken, delivered) and whether it is [paid].
     */
    class Order(
        val id: Int,
        val userId: Int,
        val lines: MutableList<Basket.Line>,
        var dishesSum: Int,
        val delivery: Int,
        val discount: Int,
        val bonuses: Int,
        var amount: Int,
        val address: JsonObject?,
        var appliances: Int,
        val method: String,
    ) {
        var status = "waiting_for_3d"
        var paid = false
        /** The 3-D Secure transaction of its payment. */
        val transaction: Long = 900_000L + id
        /** Whether the card holder confirmed the payment at the bank. */
        var confirmed = false
        /** The card the payment was made with, once paid. */
        var card: Card? = null
        /** The holder's name the app sent with a new card. */
        var holder = ""
        /** When the order was placed, and when the kitchen delivered it. */
        val createdAt = Date()
        var deliveredAt: Date? = null
        /** The courier (the API's agent) who took the order, once one has. */
        var courier: Int? = null
        /** The bank's invoice of a SberPay payment. */
        val invoice: String = "invoice-$id"

        /** Moves a paid order on to the kitchen's next status, as the kitchen would. */
        fun advance() {
            check(paid) { "Order $id is not paid" }
            status = STEPS.getOrElse(STEPS.indexOf(status) + 1) { status }
        }
    }

    val all = mutableListOf<Order>()
    val cards = mutableListOf<Card>()

    /** The order [id]. */
    fun byId(id: Int): Order = all.single { it.id == id }

    /**
     * The payer confirms the payment of order [id] at the bank: a card's 3-D Secure page then goes
     * on (its term URL pays the order); a SberPay invoice is paid at once. Nothing else confirms
     * a payment.
     */
    fun confirmPayment(id: Int) {
        val order = byId(id)
        order.confirmed = true
        if (order.method == SBER_PAY) {
            order.paid = true
            order.status = "payed"
        }
    }

    /**
     * Moves order [id] on to the kitchen's next status: a courier takes it ([PlacedOrders.COURIER]),
     * and a delivered one credits the user's bonuses.
     */
    fun advance(id: Int) {
        val order = byId(id)
        order.advance()
        if (order.status == "taken") order.courier = PlacedOrders.COURIER
        if (order.status == "delivered" && order.deliveredAt == null) {
            order.deliveredAt = Date()
            server.bonuses.orderDelivered(server.users.all.single { it.id == order.userId }, order.id, order.amount)
        }
        // The user's presence channel (PusherServer.userChannel) hears of the change: `order-changed`
        // with the order's id (the app's OrderEventDto) and its new status.
        server.pusher.userChannel(server.users.all.single { it.id == order.userId })?.let { channel ->
            server.pusher.trigger(channel, "order-changed", buildJsonObject { put("id", order.id.toString()); put("status", order.status) }.toString())
        }
    }

    /** The order whose SberPay invoice is [invoice]. */
    fun byInvoice(invoice: String): Order = all.single { it.invoice == invoice }

    init {
        server.route("POST orders") { place(user(), body) }
        // The bank's 3-D Secure page (the form's action): it waits for the holder's confirmation.
        server.route("POST acs/{}") {
            val order = all.singleOrNull { it.transaction.toString() == params[0] } ?: throw ApiServer.Failure(404, "No such transaction")
            val termUrl = body["TermUrl"]?.jsonPrimitive?.content.orEmpty()
            if (!order.confirmed) return@route buildJsonObject { put("status", "Waiting for the card holder to confirm the payment") }
            throw ApiServer.Redirect("$termUrl&PaRes=${body["PaReq"]?.jsonPrimitive?.content}")
        }
        // The term URL: a confirmed payment pays the order and keeps its card.
        server.route("GET orders/{}/finish_3ds") {
            val order = byId(params[0].toInt())
            if (!order.confirmed || query["PaRes"] != "pareq-${order.transaction}") throw ApiServer.Redirect("exampleapp://3d/fail?message=The+payment+was+not+confirmed")
            val card = order.card ?: Card(UUID.randomUUID().toString(), order.userId, order.holder, order.method).also { cards += it }
            order.card = card
            order.paid = true
            order.status = "payed"
            throw ApiServer.Redirect("exampleapp://3d/success?order_id=${order.id}&token=${card.token}")
        }
        server.route("GET orders/{}") {
            val order = byId(params[0].toInt())
            if (order.userId != user().id) throw ApiServer.Failure(404, "No such order")
            buildJsonObject { put("order", json(order)) }
        }
    }

    /**
     * Places [user]'s basket as an order paid by the card [body] names (its encrypted data, or
     * the token of a card kept before); a basket under the kitchen's minimum is refused.
     */
    private fun place(user: Users.User, body: JsonObject): JsonObject {
        val basket = server.basket.of(user)
        if (basket.lines.isEmpty()) throw ApiServer.Failure(400, "The basket is empty")
        val dishes = server.basket.dishesSum(basket)
        if (dishes < server.basket.minimumSum) {
            return buildJsonObject {
                put("result", "error")
                put("message", "The minimum order is ${server.basket.minimumSum} ₽ of dishes")
            }
        }
        if (body["payment_method"]?.jsonPrimitive?.contentOrNull == SBER_PAY) return placeWithSberPay(user, basket)
        val token = body["token"]?.jsonPrimitive?.contentOrNull
        val card = token?.let { t -> cards.singleOrNull { it.token == t && it.userId == user.id } }
        if (token != null && card == null) return buildJsonObject {
            put("result", "error")
            put("message", "The card is unknown")
        }
        if (card == null && body["crypto"]?.jsonPrimitive?.contentOrNull.isNullOrEmpty()) throw ApiServer.Failure(400, "No card")
        val order = create(user, basket, body["paymentMethod"]?.jsonPrimitive?.contentOrNull ?: "card")
        order.card = card
        order.holder = body["cardholder"]?.jsonPrimitive?.contentOrNull.orEmpty()
        return buildJsonObject {
            put("result", "3d")
            put("order", buildJsonObject { put("id", order.id.toString()) })
            put("transaction_id", order.transaction)
            put("pa_req", "pareq-${order.transaction}")
            put("acs_url", server.baseUrl + "acs/${order.transaction}")
            put("term_url", server.baseUrl + "orders/${order.id}/finish_3ds?transaction=${order.transaction}")
        }
    }

    /**
     * Places the order for SberPay: the bank issues an invoice that the app hands to the Sberbank
     * app; the order waits, unpaid, for the bank's confirmation.
     */
    private fun placeWithSberPay(user: Users.User, basket: Basket.State): JsonObject {
        val order = create(user, basket, SBER_PAY)
        order.status = "confirmed"
        return buildJsonObject {
            put("result", "success")
            put("sber_pay", buildJsonObject {
                put("order_id", order.id.toString())
                put("sbol_deep_link", "sberpay://invoicing/v2?bankInvoiceId=${order.invoice}")
                put("sbol_bank_invoice_id", order.invoice)
            })
        }
    }

    /** Makes [user]'s order of [basket]; the bonuses are written off, the basket emptied and its promo code used up. */
    private fun create(user: Users.User, basket: Basket.State, method: String): Order {
        val address = server.addresses.byUser[user.id].orEmpty().let { list -> list.firstOrNull { it["actual"]?.jsonPrimitive?.booleanOrNull == true } ?: list.firstOrNull() }
        val order = Order(all.size + 1, user.id, basket.lines.map { Basket.Line(it.itemId, it.parts, it.count) }.toMutableList(), server.basket.dishesSum(basket),
            server.basket.delivery(basket), server.basket.discount(basket), server.basket.bonusesWrittenOff(basket), server.basket.total(basket),
            address, basket.appliances, method)
        all += order
        user.bonuses -= order.bonuses
        basket.lines.clear()
        basket.appliances = 0
        basket.promoCode = null
        return order
    }

    /** [order] in the shape of the app's DetailOrderDto. */
    fun json(order: Order) = buildJsonObject {
        put("id", order.id.toString())
        put("number", order.id)
        put("action", order.status)
        put("amount", order.amount)
        put("delivery_price", order.delivery)
        put("address", order.address?.get("address")?.jsonPrimitive?.content)
        order.address?.get("latitude")?.let { put("latitude", it) }
        order.address?.get("longitude")?.let { put("longitude", it) }
        put("appliancesNumber", order.appliances)
        // What the kitchen still allows, the delivery's times and the courier (PlacedOrders).
        val dates = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", java.util.Locale.US)
        put("created_at", dates.format(order.createdAt))
        order.deliveredAt?.let { put("delivered_at", dates.format(it)) }
        put("canCancel", order.status in PlacedOrders.CANCELABLE)
        put("canChangeAppliancesNumber", order.status in PlacedOrders.CANCELABLE)
        order.address?.get("delivery_time")?.let { put("timeToDeliver", it) }
        put("minutesPassed", ((System.currentTimeMillis() - order.createdAt.time) / 60_000).toInt())
        order.courier?.let { put("agentId", it) }
        put("hasChangeRequests", server.refunds.open(order.id))
        put("items", buildJsonArray {
            for (line in order.lines) add(buildJsonObject {
                val dish = server.basket.dishes.getValue(line.itemId)
                put("id", line.itemId)
                put("meta_item_id", dish.getValue("meta_id").jsonPrimitive.int)
                put("count", line.count)
                put("price", dish.getValue("price").jsonPrimitive.int * line.count)
                put("title", dish.getValue("title"))
            })
        })
    }

    companion object {
        /** The payment method of a SberPay order. */
        const val SBER_PAY = "sber_pay"

        /** The kitchen's statuses of a paid order, in order. */
        val STEPS = listOf("payed", "started", "cooked", "taken", "delivered")
    }
}
