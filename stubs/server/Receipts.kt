// The API replacement's fiscal receipts (see Orders): `orders/{id}/receipts` answers the receipts
// the kitchen's cash register issued for the user's order, computed from the order: the payment's
// receipt ("income": the dishes with their counts and prices, the delivery, the order's sum) once
// the order is paid, and a refund receipt of the same sum once a paid order is cancelled. The
// fiscal fields are the kitchen's (its company and INN from the seed) and the register's: one
// session a day, the document and fiscal sign numbered by the order. The shape is the app's
// GetReceiptsResponse of ReceiptDto.
package server

import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class Receipts(private val server: ApiServer) {

    private val kitchen: JsonObject = server.seed.getValue("kitchen").jsonObject

    init {
        server.route("GET orders/{}/receipts") {
            val order = server.orders.all.singleOrNull { it.id == params[0].toInt() && it.userId == user().id }
                ?: throw ApiServer.Failure(404, "No such order")
            val kinds = listOfNotNull("income".takeIf { order.paid }, "refund".takeIf { order.paid && order.status == "canceled" })
            buildJsonObject { put("receipts", buildJsonArray { kinds.forEachIndexed { index, kind -> add(receipt(order, kind, index)) } }) }
        }
    }

    /** The receipt of [kind] for [order], the [index]-th the register issued for it. */
    private fun receipt(order: Orders.Order, kind: String, index: Int) = buildJsonObject {
        val document = order.id * 10 + index
        put("id", "${order.id}-$kind")
        put("company", kitchen.getValue("company").jsonPrimitive.content)
        put("inn", kitchen.getValue("inn").jsonPrimitive.long)
        put("type", kind)
        put("session_number", SimpleDateFormat("D", Locale.US).format(order.createdAt).toInt())
        put("document_number", document)
        put("number", document)
        put("fiscal_sign", 3_000_000_000L + document * 7919L)
        put("url", server.baseUrl + "receipts/${order.id}-$kind")
        // No picture of the receipt's QR code: the app shows none.
        put("qr_code_url", JsonNull)
        put("total", order.amount)
        put("date_time", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(order.createdAt))
        put("items", buildJsonArray {
            for (line in order.lines) add(buildJsonObject {
                val dish = server.basket.dishes.getValue(line.itemId)
                put("label", dish.getValue("title").jsonPrimitive.content)
                put("quantity", line.count)
                put("price", dish.getValue("price").jsonPrimitive.int * line.count)
            })
            if (order.delivery > 0) add(buildJsonObject {
                put("label", "Delivery")
                put("quantity", 1)
                put("price", order.delivery)
            })
        })
    }
}
