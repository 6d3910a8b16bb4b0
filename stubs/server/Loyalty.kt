// The API replacement's discounts and bonuses of the basket (see ApiServer): a promo code the
// seed holds (users/me/promocode) takes its percent off its categories' dishes, an unknown one is
// refused; the seed's company discounts (company_discounts, switched by
// company_discounts/{id}/apply) take theirs off the rest; user/accumulate_bonuses switches paying
// part of the order with the user's bonuses; user/sber_spasibo_loyalty switches collecting
// SberSpasibo bonuses. Each choice is kept on the user's basket (Basket.State), whose sums follow.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Loyalty(private val server: ApiServer) {

    private val promoCodes = server.seed["promo_codes"]?.jsonArray.orEmpty().map { it.jsonObject }
    private val companyDiscounts = server.seed["company_discounts"]?.jsonArray.orEmpty().map { it.jsonObject }

    init {
        server.route("POST users/me/promocode") {
            val user = user()
            val text = body["code"]?.jsonPrimitive?.content.orEmpty().trim()
            val code = promoCodes.firstOrNull { it.getValue("code").jsonPrimitive.content.equals(text, ignoreCase = true) }
                ?: throw ApiServer.Failure(400, "Unknown promo code")
            server.basket.of(user).promoCode = code
            buildJsonObject { put("user", server.users.json(user)) }
        }
        server.route("GET company_discounts") { discounts(server.basket.of(user())) }
        server.route("PUT company_discounts/{}/apply") {
            val basket = server.basket.of(user())
            val discount = companyDiscounts.firstOrNull { it.getValue("id").jsonPrimitive.content == params[0] }
                ?: throw ApiServer.Failure(404, "No such discount")
            basket.companyDiscount = if (query["is_selected"] == "true") discount else null
            discounts(basket)
        }
        server.route("GET user/accumulate_bonuses") { bonuses(user()) }
        // The flag sent is the toggle's state before the tap: bonuses pay once it was off.
        server.route("PUT user/accumulate_bonuses") {
            server.basket.of(user()).payWithBonuses = body["accumulate_bonuses"]?.jsonPrimitive?.booleanOrNull == false
            bonuses(user())
        }
        server.route("GET user/sber_spasibo_loyalty") { sberSpasibo(server.basket.of(user())) }
        server.route("POST user/sber_spasibo_loyalty") {
            val basket = server.basket.of(user())
            basket.sberSpasibo = body["sber_spasibo_loyalty"]?.jsonPrimitive?.booleanOrNull == true
            sberSpasibo(basket)
        }
    }

    private fun discounts(basket: Basket.State) = buildJsonObject {
        put("company_discounts", JsonArray(companyDiscounts.map { discount ->
            buildJsonObject {
                put("id", discount.getValue("id"))
                put("title", discount.getValue("title"))
                put("description", discount.getValue("description"))
                put("is_selected", basket.companyDiscount == discount)
            }
        }))
    }

    /** Whether the user's bonuses pay part of the order, in the shape of AccumulateBonusesResponse. */
    private fun bonuses(user: Users.User) = buildJsonObject {
        val basket = server.basket.of(user)
        put("accumulate_bonuses", basket.payWithBonuses)
        put("title", "Pay with bonuses")
        put("text", "You have ${user.bonuses} bonuses; they pay up to half of the order")
        put("discount_amount", server.basket.bonusesWrittenOff(basket).toString())
        put("type", "bonuses")
    }

    private fun sberSpasibo(basket: Basket.State): JsonObject = buildJsonObject {
        put("data", buildJsonObject {
            put("sber_spasibo_loyalty", basket.sberSpasibo)
            put("title", "SberSpasibo")
            put("text", "Collect SberSpasibo bonuses with this order")
        })
    }
}
