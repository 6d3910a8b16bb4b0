// The API replacement's marketing paths (see ApiServer): the promo banners of the app's screens
// (marketing/promos), the basket's one-ruble promo (one_ruble_promos/active) and the signed-in
// user's discount widget (discount_widget), built from the seed and the user's state.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Promos(server: ApiServer) {

    private val promos = server.seed["promos"]?.jsonArray.orEmpty().map { it.jsonObject }
    private val widget = server.seed["discount_widget"]?.jsonObject

    init {
        server.route("GET marketing/promos") { buildJsonObject { put("promos", JsonArray(promos.map(::promo))) } }
        server.route("GET discount_widget") { discountWidget(user()) }
        server.route("GET one_ruble_promos/active") { oneRublePromo(server.basket.oneRublePromo) }
    }

    /** A promo as the app's promo list reads it; the attributes it has no value for are null. */
    private fun promo(promo: JsonObject) = buildJsonObject {
        put("app_url", promo["url"]?.jsonPrimitive?.content)
        put("design", promo["design"]?.jsonPrimitive?.content ?: "standart")
        put("id", promo.getValue("id"))
        put("name", promo.getValue("title"))
        put("attributes", buildJsonObject {
            for (key in listOf("background_colors", "button_colors", "button_text_color", "close_button_color",
                "close_icon_color", "description_text_color", "title_colors")) put(key, null as String?)
            put("background_image", promo["image"]?.jsonPrimitive?.content)
            put("button_text", promo["button_text"]?.jsonPrimitive?.content)
            put("button_type", promo["button_type"]?.jsonPrimitive?.content ?: "link")
            put("description", promo["description"]?.jsonPrimitive?.content)
            put("title", promo.getValue("title"))
            put("has_padding", false)
        })
        put("location", promo["location"] ?: JsonArray(emptyList()))
        put("type", "promo")
    }

    /** The one-ruble promo as the basket's banner reads it: its dish, the basket's minimum and the banner. */
    private fun oneRublePromo(promo: JsonObject?) = buildJsonObject {
        if (promo == null) return@buildJsonObject
        put("item_id", promo.getValue("item_id"))
        put("min_basket_amount", promo.getValue("min_basket_amount"))
        put("banner_data", promo.getValue("banner"))
    }

    /**
     * The widget's three columns: the seed's promotion, the user's bonuses, and the steps to a
     * discount, each checked once the user has done it.
     */
    private fun discountWidget(user: Users.User) = buildJsonObject {
        val widget = widget ?: return@buildJsonObject
        widget["promotion"]?.let { put("first_column", it) }
        widget["bonuses"]?.jsonObject?.let { column ->
            put("second_column", JsonObject(column + buildJsonObject {
                put("type", "bonuses")
                put("bold_text", user.bonuses.toString())
            }))
        }
        widget["steps"]?.jsonObject?.let { column ->
            put("steps_column", JsonObject(column + buildJsonObject {
                put("steps", buildJsonArray {
                    for (step in column.getValue("steps").jsonArray.map { it.jsonObject }) add(buildJsonObject {
                        put("title", step.getValue("title"))
                        put("checked", when (step["done_when"]?.jsonPrimitive?.content) {
                            "signed_in" -> true
                            "welcome_bonus_taken" -> user.welcomeBonusTaken
                            "bonuses_1000" -> user.bonuses >= 1000
                            else -> false
                        })
                    })
                })
            }))
        }
    }
}
