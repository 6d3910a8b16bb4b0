// The API replacement's dish-card and search paths (see ApiServer): a combo's parts and the
// nutrition of the parts chosen, a dish's recommendations, the dish search and its categories,
// built from the seed's categories and dishes.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Dishes(server: ApiServer) {

    private val categories = server.seed.getValue("categories").jsonArray.map { it.jsonObject }

    /** The seed's dishes by meta item id, each with the category it is in. */
    private val byMeta: Map<Int, Pair<JsonObject, JsonObject>> = categories.flatMap { category ->
        category.getValue("dishes").jsonArray.map { it.jsonObject.getValue("meta_id").jsonPrimitive.int to (it.jsonObject to category) }
    }.toMap()

    /** The parts of each combo (by its meta item id) that were chosen last; the first of each group until then. */
    val chosen = mutableMapOf<Int, List<Int>>()

    /** The queries searched for, in order. */
    val queries = mutableListOf<String>()

    init {
        server.route("GET meta_items/{}/custom_items") { buildJsonObject { put("groups", groups(combo(params[0]))) } }
        server.route("PUT meta_items/{}/ingredients_info") {
            val combo = combo(params[0])
            val parts = body["meta_item_ids"]?.jsonArray?.map { it.jsonPrimitive.content.toInt() }.orEmpty()
            // Only a part of the combo's groups can be chosen.
            val allowed = groupsOf(combo).flatMap { group -> group.getValue("parts").jsonArray.map { it.jsonPrimitive.int } }
            if (parts.isEmpty() || parts.any { it !in allowed }) throw ApiServer.Failure(400, "Unknown combo part")
            chosen[meta(combo)] = parts
            info(parts)
        }
        server.route("GET recommendations/{}") {
            val dish = dish(params[0])
            buildJsonObject {
                put("title", "Goes well with")
                put("recommended_items", buildJsonArray {
                    dish["recommendations"]?.jsonArray?.forEach { id -> byMeta[id.jsonPrimitive.int]?.let { (d, c) -> add(item(d, c)) } }
                })
            }
        }
        server.route("POST search") {
            val query = body["query"]?.jsonPrimitive?.content.orEmpty().trim()
            queries += query
            val found = byMeta.values.filter { (dish, _) -> query.isNotEmpty() && matches(dish, query) }
            buildJsonObject {
                put("data", buildJsonObject {
                    // Nothing found: the answer says so instead of listing dishes.
                    put("comment", if (found.isEmpty()) "Nothing found for “$query”" else null)
                    put("items", JsonArray(found.map { (dish, category) -> item(dish, category) }))
                })
            }
        }
        server.route("GET search/categories") {
            buildJsonObject {
                put("supergroups", buildJsonArray {
                    add(buildJsonObject {
                        put("title", "Menu")
                        put("opened", true)
                        put("showTitle", false)
                        put("groups", buildJsonArray {
                            categories.forEach { category ->
                                add(buildJsonObject {
                                    put("title", category.getValue("title").jsonPrimitive.content)
                                    put("image", category["image"]?.jsonPrimitive?.content ?: "")
                                    put("source", "categories/${category.getValue("id").jsonPrimitive.int}")
                                })
                            }
                        })
                    })
                })
            }
        }
    }

    private fun meta(dish: JsonObject) = dish.getValue("meta_id").jsonPrimitive.int

    /** The dish of a meta item id (or of an item id), else 404. */
    private fun dish(id: String): JsonObject = id.toIntOrNull()?.let { key ->
        byMeta[key]?.first ?: byMeta.values.firstOrNull { it.first.getValue("id").jsonPrimitive.int == key }?.first
    } ?: throw ApiServer.Failure(404, "No such dish: $id")

    private fun combo(id: String): JsonObject = dish(id).also { if (it["combo"] == null) throw ApiServer.Failure(404, "Not a combo: $id") }

    private fun groupsOf(combo: JsonObject) = combo.getValue("combo").jsonArray.map { it.jsonObject }

    /** The combo's groups with their parts; the parts chosen last are selected. */
    private fun groups(combo: JsonObject) = buildJsonArray {
        val picked = chosen[meta(combo)]
        for (group in groupsOf(combo)) add(buildJsonObject {
            val parts = group.getValue("parts").jsonArray.map { it.jsonPrimitive.int }
            val selected = parts.firstOrNull { picked?.contains(it) == true } ?: parts.first()
            put("title", group.getValue("title").jsonPrimitive.content)
            put("items", buildJsonArray {
                parts.forEach { part ->
                    add(buildJsonObject {
                        put("meta_item_id", part)
                        put("is_selected", part == selected)
                        put("button", buildJsonObject { put("text", "${byMeta.getValue(part).first.getValue("price").jsonPrimitive.int} ₽") })
                    })
                }
            })
        })
    }

    /** The composition and nutrition of a combo put together from [parts]: their sums. */
    private fun info(parts: List<Int>) = buildJsonObject {
        val dishes = parts.map { byMeta.getValue(it).first }
        put("composition", dishes.joinToString("; ") { it.getValue("title").jsonPrimitive.content + ": " + it["composition"]?.jsonPrimitive?.content.orEmpty() })
        put("info", buildJsonObject {
            for (key in listOf("weight", "calories", "protein", "fat", "carb")) put(key, dishes.sumOf { it[key]?.jsonPrimitive?.int ?: 0 })
            put("content", buildJsonArray { dishes.forEach { add(it.getValue("title")) } })
        })
    }

    /** Whether [query] is in the dish's title or among its ingredients. */
    private fun matches(dish: JsonObject, query: String) =
        listOfNotNull(dish["title"], dish["composition"]).any { it.jsonPrimitive.content.contains(query, ignoreCase = true) }

    /** A dish as the menu lists it: ids, price and layout. */
    private fun item(dish: JsonObject, category: JsonObject) = buildJsonObject {
        val price = dish.getValue("price").jsonPrimitive.int
        val fullPrice = dish["full_price"]?.jsonPrimitive?.int ?: price
        put("item_id", dish.getValue("id").jsonPrimitive.int)
        put("meta_item_id", meta(dish))
        put("price", price)
        put("full_price", fullPrice)
        put("discount", fullPrice > price)
        put("layout_type", if (category["layout"]?.jsonPrimitive?.content == "horizontal") "general" else "main")
    }
}
