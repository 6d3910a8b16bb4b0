// The API replacement's menu paths (see ApiServer): the catalog, the menu with its super-group
// tiles, the super groups, the dish cards and the remote settings, built from the seed.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Menu(private val server: ApiServer) {

    private val kitchen = server.seed.getValue("kitchen").jsonObject
    private val categories = server.seed.getValue("categories").jsonArray.map { it.jsonObject }
    private val superGroups = server.seed["super_groups"]?.jsonArray.orEmpty().map { it.jsonObject }

    /** Whether the kitchen takes orders; the seed's flag to begin with. */
    private var kitchenOpen: Boolean = kitchen.getValue("active").jsonPrimitive.content.toBoolean()

    /** Opens or closes the kitchen, as its operator would. */
    fun kitchenActive(active: Boolean) {
        kitchenOpen = active
    }

    /** The remote settings, the seed's to begin with; an operator may switch a flag. */
    val settings: MutableMap<String, JsonElement> = server.seed.getValue("settings").jsonObject.toMutableMap()

    /** Switches the remote setting [name] (e.g. "menu_stories_shown"), as the operator would. */
    fun setting(name: String, value: Boolean) {
        settings[name] = JsonPrimitive(value)
    }

    /** Sets the remote setting [name] (e.g. "update_status") to the text [value], as the operator would. */
    fun setting(name: String, value: String) {
        settings[name] = JsonPrimitive(value)
    }

    init {
        server.route("GET catalog") { catalog() }
        server.route("GET menu") { menu() }
        server.route("GET settings") { buildJsonObject { put("settings", JsonObject(settings)) } }
        server.route("GET super_groups/{}") { buildJsonObject { put("data", superGroup(params[0])) } }
        server.route("GET menu_items") { buildJsonObject { put("data", JsonArray(categories.flatMap { dishes(it) }.map { dish(it) })) } }
    }

    private fun dishes(category: JsonObject) = category.getValue("dishes").jsonArray.map { it.jsonObject }

    private fun kitchenJson(nightMenu: Boolean = false) = buildJsonObject {
        // A closed kitchen tells so in its title and description.
        val prefix = if (kitchenOpen) "" else "closed_"
        put("active", kitchenOpen)
        put("description", kitchen.getValue(prefix + "description").jsonPrimitive.content)
        put("image", kitchen["image"]?.jsonPrimitive?.content)
        put("title", kitchen.getValue(prefix + "title").jsonPrimitive.content)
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

    /** The menu: the super groups' tiles, the categories with their items, and the kitchen. */
    private fun menu() = buildJsonObject {
        // Each super group is a tile before the category the seed names; a tile opens its source.
        put("super_groups", JsonArray(superGroups.map { group ->
            buildJsonObject {
                put("layout_type", "1_field")
                put("position_group_id", group.getValue("before_category"))
                put("banners", buildJsonObject {
                    put("title", "")
                    put("groups", buildJsonArray {
                        add(buildJsonObject {
                            put("title", group.getValue("title"))
                            put("title_color", "0,0,0")
                            put("source", "super_groups/${group.getValue("id").jsonPrimitive.int}")
                            put("foreground_image", group["image"]?.jsonPrimitive?.content ?: "")
                        })
                    })
                })
            }
        }))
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

    /** A super group by its [id]: its title and its categories with their dishes; unknown ids 404. */
    private fun superGroup(id: String): JsonObject {
        val group = superGroups.firstOrNull { it.getValue("id").jsonPrimitive.content == id }
            ?: throw ApiServer.Failure(404, "No super group $id")
        val ids = group.getValue("categories").jsonArray.map { it.jsonPrimitive.int }
        return buildJsonObject {
            put("title", group.getValue("title"))
            put("groups", JsonArray(ids.map { categoryId -> categories.single { it.getValue("id").jsonPrimitive.int == categoryId } }.map { category ->
                buildJsonObject {
                    put("id", category.getValue("id"))
                    put("title", category.getValue("title"))
                    put("items", items(category))
                    put("layout_type", "two_columns")
                }
            }))
        }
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
        put("is_combo", dish["is_combo"]?.jsonPrimitive?.content == "true")
        put("composition", dish["composition"]?.jsonPrimitive?.content ?: "")
    }
}
