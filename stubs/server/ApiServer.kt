// Replacement for the app's REST API (base URL in the "network_api" preferences' url_key), which
// can't be had here: a loopback HTTP server that builds each answer from the seed in
// stubs/server/seed.json, in the JSON shapes of the app's own DTO serializers.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ApiServer(seed: File = File("stubs/server/seed.json")) : AutoCloseable {

    private val seed: JsonObject = Json.parseToJsonElement(seed.readText()).jsonObject
    private val kitchen = this.seed.getValue("kitchen").jsonObject
    private val categories = this.seed.getValue("categories").jsonArray.map { it.jsonObject }

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to store under the "network_api" preferences' url_key. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/v4/"

    /** The paths asked for, in order ("GET catalog"). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/v4/") { exchange -> handle(exchange) }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/v4/").trimEnd('/')
        requests += "${exchange.requestMethod} $path"
        val body: JsonElement? = when ("${exchange.requestMethod} $path") {
            "GET catalog" -> catalog()
            "GET menu" -> menu()
            "GET settings" -> buildJsonObject { put("settings", seed.getValue("settings")) }
            "GET basket" -> buildJsonObject { put("basket", basket()) }
            "GET menu_items" -> buildJsonObject { put("data", JsonArray(categories.flatMap { dishes(it) }.map { dish(it) })) }
            else -> null
        }
        val bytes = (body ?: buildJsonObject { put("detail", "Not found: $path") }).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The dish ids put in the basket, with their quantities. */
    private val basketItems = linkedMapOf<Int, Int>()

    private fun basket() = buildJsonObject {
        val byId = categories.flatMap { dishes(it) }.associateBy { it.getValue("id").jsonPrimitive.int }
        val sum = basketItems.entries.sumOf { (id, quantity) -> byId.getValue(id).getValue("price").jsonPrimitive.int * quantity }
        put("order_sum", sum)
        put("full_amount", sum)
        put("items", buildJsonArray {
            basketItems.forEach { (id, quantity) ->
                val dish = byId.getValue(id)
                add(buildJsonObject {
                    put("id", id)
                    put("meta_item_id", dish.getValue("meta_id"))
                    put("price", dish.getValue("price"))
                    put("count", quantity)
                })
            }
        })
    }

    private fun dishes(category: JsonObject) = category.getValue("dishes").jsonArray.map { it.jsonObject }

    private fun kitchenJson(nightMenu: Boolean = false) = buildJsonObject {
        put("active", kitchen.getValue("active").jsonPrimitive.content.toBoolean())
        put("description", kitchen.getValue("description").jsonPrimitive.content)
        put("image", kitchen["image"]?.jsonPrimitive?.content)
        put("title", kitchen.getValue("title").jsonPrimitive.content)
        put("kitchen_title", kitchen.getValue("title").jsonPrimitive.content)
        put("kitchen_id", kitchen.getValue("id").jsonPrimitive.int)
        put("is_night_menu", nightMenu)
    }

    /** A category's dishes as the menu's items: ids, prices and the dish size. */
    private fun items(category: JsonObject) = buildJsonArray {
        for (dish in dishes(category)) add(buildJsonObject {
            val price = dish.getValue("price").jsonPrimitive.int
            val fullPrice = dish["full_price"]?.jsonPrimitive?.int ?: price
            put("item_id", dish.getValue("id").jsonPrimitive.int)
            put("meta_item_id", dish.getValue("meta_id").jsonPrimitive.int)
            put("price", price)
            put("full_price", fullPrice)
            put("discount", fullPrice > price)
            put("layout_type", if (category["layout"]?.jsonPrimitive?.content == "horizontal") "general" else "main")
        })
    }

    /** The catalog: one dish block a category, in the seed's order. */
    private fun catalog() = buildJsonObject {
        put("data", buildJsonArray {
            categories.forEachIndexed { position, category ->
                add(buildJsonObject {
                    val horizontal = category["layout"]?.jsonPrimitive?.content == "horizontal"
                    put("type", if (horizontal) "classic_horizontal" else "classic_vertical")
                    put("position", position)
                    put("attributes", buildJsonObject {
                        put("id", category.getValue("id").jsonPrimitive.int)
                        put("title", category.getValue("title").jsonPrimitive.content)
                        put("items", items(category))
                    })
                })
            }
        })
        put("meta_data", buildJsonObject { put("kitchen", kitchenJson()) })
    }

    /** The menu: the categories with their items, and the kitchen. */
    private fun menu() = buildJsonObject {
        put("data", JsonArray(categories.map { category ->
            buildJsonObject {
                put("id", category.getValue("id").jsonPrimitive.int)
                put("title", category.getValue("title").jsonPrimitive.content)
                put("layout_type", category["layout"]?.jsonPrimitive?.content ?: "vertical")
                put("items", items(category))
            }
        }))
        put("meta_data", buildJsonObject { put("kitchen", kitchenJson()) })
    }

    /** A dish card: title, picture, description, nutrition and cooking time. */
    private fun dish(dish: JsonObject) = buildJsonObject {
        put("id", dish.getValue("meta_id").jsonPrimitive.int)
        put("title", dish.getValue("title").jsonPrimitive.content)
        put("image", dish["image"]?.jsonPrimitive?.content ?: "")
        put("description", dish["description"]?.jsonPrimitive?.content ?: "")
        put("info", buildJsonObject {
            for (key in listOf("weight", "calories", "protein", "fat", "carb")) dish[key]?.let { put(key, it) }
        })
        put("cook_time", dish["cook_time"]?.jsonPrimitive?.int ?: 0)
        put("is_combo", false)
        put("composition", dish["composition"]?.jsonPrimitive?.content ?: "")
    }

    override fun close() = server.stop(0)
}
