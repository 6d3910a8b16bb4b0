// The API replacement's users (see ApiServer): a phone number asks for a one-time code (otps),
// which the server keeps as an SMS gateway would; the right code signs the user in (a new phone
// makes a new user) and hands out the session's token, which later requests carry.
package server

import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Users(private val server: ApiServer) {

    /** A user of the API; [token] is the current session's, null when signed out. */
    class User(val id: Int, val phone: String) {
        val uuid: String = UUID.randomUUID().toString()
        var name: String? = null
        var token: String? = null
        var deleted = false
        var bonuses = 0
        var welcomeBonusTaken = false
        var avatar: String? = null
        /** The reason code the user gave when deleting the account. */
        var deletionReason: String? = null
    }

    private class Otp(val phone: String, val userUuid: String, val code: String)

    val all = mutableListOf<User>()
    private val otps = linkedMapOf<String, Otp>()

    /** The text messages sent, by phone number, newest last, as the SMS gateway delivered them. */
    val sms = linkedMapOf<String, MutableList<String>>()

    /** The last code sent to [phone] (the ten digits the app sends). */
    fun lastCode(phone: String): String? = sms[phone]?.lastOrNull()

    fun byToken(token: String): User? = all.firstOrNull { it.token == token && !it.deleted }

    init {
        for (seed in server.seed["users"]?.jsonArray.orEmpty().map { it.jsonObject }) {
            val user = User(all.size + 1, seed.getValue("phone").jsonPrimitive.content)
            user.name = seed["name"]?.jsonPrimitive?.content
            user.bonuses = seed["bonuses"]?.jsonPrimitive?.int ?: 0
            user.welcomeBonusTaken = seed["welcome_bonus_taken"]?.jsonPrimitive?.boolean ?: false
            all += user
            server.addresses.byUser[user.id] = seed["addresses"]?.jsonArray.orEmpty().map { it.jsonObject }.toMutableList()
        }
        server.route("POST otps") {
            val phone = body["phone"]?.jsonPrimitive?.content.orEmpty()
            if (phone.length != 10 || !phone.all(Char::isDigit)) throw ApiServer.Failure(400, "Invalid phone number")
            val existing = all.firstOrNull { it.phone == phone && !it.deleted }
            val otp = Otp(phone, existing?.uuid ?: UUID.randomUUID().toString(), "%04d".format(Random.nextInt(10_000)))
            val key = UUID.randomUUID().toString()
            otps[key] = otp
            sms.getOrPut(phone) { mutableListOf() } += otp.code
            buildJsonObject {
                put("otp_id", key)
                put("user_id", otp.userUuid)
                put("new_user", existing == null)
            }
        }
        server.route("POST otps/{}/verify") {
            val otp = otps[params[0]] ?: throw ApiServer.Failure(404, "Unknown code request")
            if (body["code"]?.jsonPrimitive?.content != otp.code) throw ApiServer.Failure(400, "Wrong code")
            otps.remove(params[0])
            val user = all.firstOrNull { it.phone == otp.phone && !it.deleted } ?: User(all.size + 1, otp.phone).also { all += it }
            user.token = ApiServer.token(buildJsonObject {
                put("access_token", UUID.randomUUID().toString())
                put("device_id", body["user_id"]?.jsonPrimitive?.content.orEmpty())
                put("user_id", user.id.toString())
                put("api_token", UUID.randomUUID().toString())
            })
            buildJsonObject {
                put("token", user.token)
                put("show_promocode", !user.welcomeBonusTaken)
            }
        }
        server.route("GET users/me/welcome_bonuses") { user(); buildJsonObject { put("amount", welcomeBonus) } }
        server.route("POST users/me/welcome_bonuses") {
            val user = user()
            if (user.welcomeBonusTaken) throw ApiServer.Failure(400, "The welcome bonus is already taken")
            user.welcomeBonusTaken = true
            user.bonuses += welcomeBonus
            buildJsonObject { put("amount", welcomeBonus) }
        }
    }

    /** The bonus amount a new user is welcomed with (the seed's welcome_bonus). */
    val welcomeBonus = server.seed.getValue("welcome_bonus").jsonPrimitive.int

    /** The user's JSON as the profile reads it (users/me's "user", the app's UserDto). */
    fun json(user: User): JsonObject = buildJsonObject {
        put("id", user.id.toString())
        put("display_name", user.name)
        put("phone", user.phone)
        put("avatar", user.avatar)
        put("referral", server.bonuses.referral(user))
        put("bonus_amount", user.bonuses)
        put("addresses_quantity", server.addresses.byUser[user.id].orEmpty().size)
        put("orders_count", server.bonuses.credits[user.id].orEmpty().size)
        put("discounts", server.bonuses.history(user))
        put("messages_unread_count", server.chat.unread(user))
        put("bonuses", server.bonuses.json(user))
    }
}
