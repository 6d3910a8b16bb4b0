// The API replacement's bonus programme (see ApiServer): a user's level follows their delivered
// orders against the seed's levels (bonus_levels); each delivered order credits its level's share
// of the order's sum as bonuses, which expire after the seed's bonus_expiry_days and make the
// bonus history. users/me carries the programme as the profile's "bonuses" block (the level, the
// seed's rules, the levels, the history, the invite with the user's referral code and the promo
// code entry) and its "discounts" (the history); users/me/bonuses tells the balance;
// users/me/referral applies another user's referral code (an unknown code, or the user's own, is
// refused) and answers the profile.
package server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Bonuses(private val server: ApiServer) {

    /** A level of the programme: from [minOrders] delivered orders on, [percent] of each order back. */
    class Level(val title: String, val minOrders: Int, val percent: Int)

    /** Bonuses credited for the delivered order [orderId], usable until [expiresOn]. */
    class Credit(val orderId: Int, val amount: Int, val expiresOn: Date)

    val levels: List<Level> = server.seed["bonus_levels"]?.jsonArray.orEmpty().map {
        val level = it.jsonObject
        Level(level.text("title"), level.getValue("min_orders").jsonPrimitive.int, level.getValue("percent").jsonPrimitive.int)
    }.sortedBy { it.minOrders }

    private val expiryDays = server.seed["bonus_expiry_days"]?.jsonPrimitive?.int ?: 0

    /** The credits of each user's delivered orders, by user id, oldest first. */
    val credits = mutableMapOf<Int, MutableList<Credit>>()

    /** Who invited each user, by user id: the id of the user whose referral code they applied. */
    val referredBy = mutableMapOf<Int, Int>()

    init {
        server.route("GET users/me/bonuses") { buildJsonObject { put("amount", user().bonuses) } }
        server.route("PUT users/me/referral") {
            val user = user()
            val code = body["code"]?.jsonPrimitive?.content.orEmpty().trim()
            val friend = server.users.all.firstOrNull { !it.deleted && referral(it).equals(code, ignoreCase = true) }
                ?: throw ApiServer.Failure(400, "Unknown referral code")
            if (friend.id == user.id) throw ApiServer.Failure(400, "This is your own referral code")
            referredBy[user.id] = friend.id
            buildJsonObject { put("user", server.users.json(user)) }
        }
    }

    /** The level of [user]: the highest one their delivered orders have reached. */
    fun level(user: Users.User): Level {
        val delivered = credits[user.id].orEmpty().size
        return levels.last { it.minOrders <= delivered }
    }

    /**
     * The kitchen delivered [user]'s order [orderId] of [sum] roubles: the user's level's share of
     * it is credited to their bonuses and kept in their history.
     */
    fun orderDelivered(user: Users.User, orderId: Int, sum: Int) {
        val amount = sum * level(user).percent / 100
        val expires = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(expiryDays.toLong()))
        credits.getOrPut(user.id) { mutableListOf() } += Credit(orderId, amount, expires)
        user.bonuses += amount
    }

    /** The user's referral code, which a friend enters and the invite link carries. */
    fun referral(user: Users.User): String = "FRK%04d".format(user.id)

    /** The bonus history of [user] as the profile's "discounts", newest first. */
    fun history(user: Users.User): JsonArray = buildJsonArray {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        for (credit in credits[user.id].orEmpty().asReversed()) add(buildJsonObject {
            put("id", credit.orderId)
            put("amount", credit.amount)
            put("expires_on", format.format(credit.expiresOn))
        })
    }

    /** The profile's "bonuses" block of [user]: their level, and the programme's parts in order. */
    fun json(user: Users.User): JsonObject = buildJsonObject {
        put("bonuses_title", level(user).title)
        put("bonuses_icon", "")
        put("structure", buildJsonArray {
            for (rule in server.seed["bonus_rules"]?.jsonArray.orEmpty().map { it.jsonObject }) {
                add(item("rules", rule.text("title"), rule.text("description")))
            }
            for (level in levels) {
                add(item("levels", level.title, "From ${level.minOrders} delivered orders: ${level.percent}% of each order back"))
            }
            add(buildJsonObject { put("type", "discounts") })
            server.seed["bonus_invite"]?.jsonObject?.let { add(item("invite", it.text("title"), it.text("description"), it.text("button_text"))) }
            server.seed["bonus_promocode"]?.jsonObject?.let { add(item("input_promocode", it.text("title"), it.text("description"), it.text("button_text"))) }
        })
    }

    private fun item(type: String, title: String, description: String, buttonText: String? = null) = buildJsonObject {
        put("type", type)
        put("title", title)
        put("description", description)
        if (buttonText != null) put("buttonText", buttonText)
    }

    private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content
}
