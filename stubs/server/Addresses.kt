// The API replacement's delivery addresses (see ApiServer): each user's saved addresses.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Addresses(server: ApiServer) {

    /** The saved addresses by user id, in the JSON shape the address list reads. */
    val byUser = mutableMapOf<Int, MutableList<JsonObject>>()

    init {
        server.route("GET addresses") {
            buildJsonObject { put("addresses", JsonArray(byUser[user().id].orEmpty())) }
        }
    }
}
