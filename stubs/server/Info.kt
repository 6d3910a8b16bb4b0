// The API replacement's information pages (see ApiServer): the question-and-answer pages of the
// seed's info_pages at pages/{slug} (title, text and a table), and the delivery terms (the kitchen's
// delivery price and the sum from which delivery is free) that the basket's paid_delivery carries,
// with its hint linking to the delivery page.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Info(private val server: ApiServer) {

    private val kitchen = server.seed.getValue("kitchen").jsonObject
    val deliveryPrice = kitchen.getValue("delivery_price").jsonPrimitive.int
    val freeFrom = kitchen.getValue("free_delivery_from").jsonPrimitive.int

    /** The pages' slugs asked for, in order. */
    val pagesAsked = mutableListOf<String>()

    init {
        server.route("GET pages/{}") {
            val slug = params[0]
            val page = server.seed["info_pages"]?.jsonObject?.get(slug)?.jsonObject ?: throw ApiServer.Failure(404, "No page $slug")
            pagesAsked += slug
            buildJsonObject {
                put("title", page.getValue("title").jsonPrimitive.content)
                put("description", page.getValue("description").jsonPrimitive.content)
                if (slug == DELIVERY) put("table", buildJsonObject {
                    put("header", buildJsonArray { add(JsonPrimitive("Order sum")); add(JsonPrimitive("Delivery")) })
                    put("body", buildJsonArray {
                        add(buildJsonArray { add(JsonPrimitive("Under $freeFrom ₽")); add(JsonPrimitive("$deliveryPrice ₽")) })
                        add(buildJsonArray { add(JsonPrimitive("From $freeFrom ₽")); add(JsonPrimitive("Free")) })
                    })
                })
            }
        }
    }

    /** The basket's paid_delivery for an order of [sum]: its price and the hint linking to the delivery page. */
    fun paidDelivery(sum: Int): JsonObject = buildJsonObject {
        val free = sum >= freeFrom
        put("price", if (free) 0 else deliveryPrice)
        put("hint", if (free) "Free delivery" else "Free delivery from $freeFrom ₽")
        put("delivery_hint", buildJsonObject {
            put("title", if (free) "Free delivery" else "Delivery $deliveryPrice ₽")
            put("hint", if (free) "Your order is delivered free" else "${freeFrom - sum} ₽ more for free delivery")
            put("source", "pages/$DELIVERY")
        })
    }

    companion object {
        const val DELIVERY = "delivery"
    }
}
