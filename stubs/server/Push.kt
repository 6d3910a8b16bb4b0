// The API replacement's push paths (see ApiServer): push_token keeps the signed-in user's push
// token of each push service, as the app sends it when the messaging service gets a new one.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class Push(server: ApiServer) {

    /** Each user's push tokens (the user's phone to the push service's type, e.g. "FCM", to the token). */
    val tokens: MutableMap<String, MutableMap<String, String>> = java.util.Collections.synchronizedMap(linkedMapOf())

    init {
        server.route("POST push_token") {
            val user = user()
            val type = body["type"]?.jsonPrimitive?.content ?: throw ApiServer.Failure(400, "type is required")
            val token = body["push_token"]?.jsonPrimitive?.content ?: throw ApiServer.Failure(400, "push_token is required")
            tokens.getOrPut(user.phone) { linkedMapOf() }[type] = token
            JsonObject(emptyMap())
        }
    }
}
