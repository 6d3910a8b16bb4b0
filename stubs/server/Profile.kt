// The API replacement's profile (see ApiServer): the signed-in user's profile (users/me) in the
// shape of the app's UserResponseDto and its changes (users/me/update: the name, and the avatar,
// kept as the data URL the app sends), the session's end (log_out) and the account's deletion for
// one of the reasons the server offers (the seed's deletion_reasons).
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Profile(private val server: ApiServer) {

    /** The reasons a user may give for deleting the account ({code, value}). */
    val deletionReasons: List<JsonObject> = server.seed["deletion_reasons"]?.jsonArray.orEmpty().map { it.jsonObject }

    init {
        server.route("GET users/me") { buildJsonObject { put("user", server.users.json(user())) } }
        server.route("PUT users/me/update") {
            val user = user()
            body["display_name"]?.jsonPrimitive?.contentOrNull?.let { user.name = it }
            body["avatar"]?.jsonPrimitive?.contentOrNull?.let { user.avatar = it }
            buildJsonObject { put("user", server.users.json(user)) }
        }
        server.route("DELETE log_out") {
            user().token = null
            JsonObject(emptyMap())
        }
        server.route("GET user/deletion_reasons") {
            user()
            buildJsonObject { put("reasons", JsonArray(deletionReasons)) }
        }
        server.route("POST user/delete_user_account") {
            val user = user()
            val code = body["code"]?.jsonPrimitive?.content
            if (deletionReasons.none { it["code"]?.jsonPrimitive?.content == code }) throw ApiServer.Failure(400, "Unknown deletion reason")
            user.deleted = true
            user.deletionReason = code
            user.token = null
            JsonObject(emptyMap())
        }
    }

    /** Ends the session of the user with [phone], as an operator would: its token signs no more requests. */
    fun endSession(phone: String) {
        server.users.all.single { it.phone == phone && !it.deleted }.token = null
    }
}
