// The API replacement's basket (see ApiServer): each user's basket (a signed-out device's is the
// guest basket), its dishes with a combo's chosen parts, the cutlery sets, and the sums the kitchen
// computes from the seed's prices, its delivery price and the discounts applied. Each change
// answers with the basket's new state, in the shape of the app's BasketDto.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Basket(private val server: ApiServer) {

    /** A line of the basket: the dish [itemId] with a combo's chosen [parts], [count] of it. */
    class Line(val itemId: Int, val parts: List<Int>, var count: Int)

    /** One user's basket, with the discounts and choices applied to it. */
    class State {
        val lines = mutableListOf<Line>()
        /** The cutlery sets asked for. */
        var appliances = 0
        /** The seed's promo code the user applied (users/me/promocode). */
        var promoCode: JsonObject? = null
        /** The company discount switched on (company_discounts/{id}/apply). */
        var companyDiscount: JsonObject? = null
        /** Whether the user's bonuses pay part of the order (user/accumulate_bonuses). */
        var payWithBonuses = false
        /** Whether the order collects SberSpasibo bonuses (user/sber_spasibo_loyalty). */
        var sberSpasibo = false
    }

    private val kitchen = server.seed.getValue("kitchen").jsonObject

    /** The seed's dishes by item id. */
    val dishes: Map<Int, JsonObject> = server.seed.getValue("categories").jsonArray
        .flatMap { category -> category.jsonObject.getValue("dishes").jsonArray.map { it.jsonObject } }
        .associateBy { it.getValue("id").jsonPrimitive.int }

    private val baskets = mutableMapOf<Int, State>()

    private val owners = mutableMapOf<State, Users.User?>()

    /** The basket of [user] (the guest basket without one). */
    fun of(user: Users.User?): State = baskets.getOrPut(user?.id ?: 0) { State().also { owners[it] = user } }

    init {
        server.route("GET basket") { wrap(user) }
        server.route("POST basket/add_item") {
            val id = body["item_id"]?.jsonPrimitive?.content?.toIntOrNull()
            if (id == null || id !in dishes) throw ApiServer.Failure(400, "No such dish")
            val quantity = body["quantity"]?.jsonPrimitive?.intOrNull ?: 1
            val lines = of(user).lines
            lines.firstOrNull { it.itemId == id && it.parts == parts(body) }?.let { it.count += quantity } ?: lines.add(Line(id, parts(body), quantity))
            wrap(user)
        }
        // Sets the line's count to [quantity]; a line set to none leaves the basket.
        server.route("POST basket/remove_item") {
            val id = body["item_id"]?.jsonPrimitive?.content?.toIntOrNull()
            val lines = of(user).lines
            lines.firstOrNull { it.itemId == id && it.parts == parts(body) }?.let { line ->
                line.count = body["quantity"]?.jsonPrimitive?.intOrNull ?: 0
                if (line.count <= 0) lines.remove(line)
            }
            wrap(user)
        }
        // The checkout's offer: the dishes the seed recommends with the basket's, not in it yet.
        server.route("GET menu_checkout") {
            val lines = of(user).lines
            val inBasket = lines.map { it.itemId }.toSet()
            val metas = lines.flatMap { line -> dishes.getValue(line.itemId)["recommendations"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int } }.distinct()
            buildJsonObject {
                put("data", buildJsonObject {
                    put("category_title", "Add to your order")
                    put("category_description", "Goes well with your dishes")
                    put("recommendations", buildJsonArray {
                        for (dish in metas.mapNotNull { meta -> dishes.values.firstOrNull { it.getValue("meta_id").jsonPrimitive.int == meta } }) {
                            if (dish.getValue("id").jsonPrimitive.int in inBasket) continue
                            add(buildJsonObject {
                                put("item_id", dish.getValue("id"))
                                put("meta_item_id", dish.getValue("meta_id"))
                                put("price", dish.getValue("price"))
                                put("full_price", dish["full_price"] ?: dish.getValue("price"))
                                put("discount", dish["full_price"] != null)
                            })
                        }
                    })
                })
            }
        }
        server.route("POST basket/update_appliances_number") {
            of(user).appliances = body["appliances_number"]?.jsonPrimitive?.intOrNull?.coerceAtLeast(0) ?: 0
            wrap(user)
        }
    }

    /** A combo's chosen parts that a request names. */
    private fun parts(body: JsonObject) = (body["custom_combo_meta_items"] as? JsonArray).orEmpty().map { it.jsonPrimitive.int }

    /** The sum of the dishes at their prices. */
    fun dishesSum(state: State): Int = state.lines.sumOf { price(state, it) * it.count }

    /** The delivery price: the kitchen's, free from its free-delivery sum on (and for an empty basket). */
    fun delivery(state: State): Int {
        val sum = dishesSum(state)
        return if (sum == 0 || sum >= kitchen.getValue("free_delivery_from").jsonPrimitive.int) 0 else kitchen.getValue("delivery_price").jsonPrimitive.int
    }

    /**
     * The discounts on the dishes: the promo code's percent off the dishes of its categories, the
     * company discount's percent off the rest.
     */
    fun discount(state: State): Int {
        val promo = state.promoCode?.let { code ->
            val categories = code.getValue("categories").jsonArray.map { it.jsonPrimitive.int }
            state.lines.filter { line -> categoryOf(line.itemId) in categories }.sumOf { price(state, it) * it.count } * code.getValue("percent").jsonPrimitive.int / 100
        } ?: 0
        val company = state.companyDiscount?.let { (dishesSum(state) - promo) * it.getValue("percent").jsonPrimitive.int / 100 } ?: 0
        return promo + company
    }

    /** The bonuses the order writes off: up to half of the discounted dishes, while the user pays with them. */
    fun bonusesWrittenOff(state: State): Int =
        if (!state.payWithBonuses) 0 else minOf(owners[state]?.bonuses ?: 0, (dishesSum(state) - discount(state)) / 2)

    /** What the user pays: the dishes less their discounts and the bonuses written off, and the delivery. */
    fun total(state: State): Int = dishesSum(state) - discount(state) - bonusesWrittenOff(state) + delivery(state)

    private fun categoryOf(itemId: Int) = server.seed.getValue("categories").jsonArray.map { it.jsonObject }
        .first { category -> category.getValue("dishes").jsonArray.any { it.jsonObject.getValue("id").jsonPrimitive.int == itemId } }
        .getValue("id").jsonPrimitive.int

    /** The kitchen's minimum sum of dishes for an order. */
    val minimumSum: Int get() = kitchen.getValue("min_order_sum").jsonPrimitive.int

    private fun price(line: Line) = dishes.getValue(line.itemId).getValue("price").jsonPrimitive.int

    /** The seed's one-ruble promo (one_ruble_promos/active). */
    val oneRublePromo = server.seed["one_ruble_promo"]?.jsonObject

    /** A line's price: the promo's dish costs the promo's price once the rest of the basket reaches its minimum. */
    private fun price(state: State, line: Line): Int {
        val promo = oneRublePromo ?: return price(line)
        if (line.itemId != promo.getValue("item_id").jsonPrimitive.int) return price(line)
        val rest = state.lines.filter { it !== line }.sumOf { price(it) * it.count }
        return if (rest >= promo.getValue("min_basket_amount").jsonPrimitive.int) promo.getValue("price").jsonPrimitive.int else price(line)
    }

    private fun wrap(user: Users.User?) = buildJsonObject { put("basket", json(of(user))) }

    /** [state] in the shape of the app's BasketDto. */
    fun json(state: State) = buildJsonObject {
        val sum = dishesSum(state)
        put("order_sum", total(state))
        put("full_amount", sum + delivery(state))
        put("amount_without_discount", sum)
        put("discount_amount", discount(state))
        put("bonus_amount", bonusesWrittenOff(state))
        put("discounts", buildJsonArray {
            state.promoCode?.let { add(buildJsonObject { put("desc", it.getValue("title")); put("hint", it.getValue("code")) }) }
            state.companyDiscount?.let { add(buildJsonObject { put("desc", it.getValue("title")); put("hint", it.getValue("description")) }) }
        })
        put("delivery_time", kitchen["delivery_time"]?.jsonPrimitive?.intOrNull ?: 0)
        put("appliances_number", state.appliances)
        put("basket_calories", state.lines.sumOf { (dishes.getValue(it.itemId)["calories"]?.jsonPrimitive?.intOrNull ?: 0) * it.count })
        put("items", buildJsonArray {
            for (line in state.lines) add(buildJsonObject {
                val dish = dishes.getValue(line.itemId)
                put("id", line.itemId)
                put("meta_item_id", dish.getValue("meta_id"))
                put("price", price(state, line))
                put("count", line.count)
                put("available_count", dish["available_count"]?.jsonPrimitive?.intOrNull ?: 20)
                put("is_disabled", false)
                put("custom_combo_meta_items", buildJsonArray { line.parts.forEach { add(JsonPrimitive(it)) } })
            })
        })
        put("paid_delivery", buildJsonObject {
            server.info.paidDelivery(sum).forEach { (key, value) -> put(key, value) }
            put("price", delivery(state))
            put("settings", buildJsonArray {
                add(buildJsonObject {
                    put("amount", kitchen.getValue("free_delivery_from"))
                    put("price", kitchen.getValue("delivery_price"))
                })
            })
        })
    }
}
