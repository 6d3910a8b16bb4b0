// The API replacement's delivery addresses (see ApiServer): each user's saved addresses, the
// kitchens with their delivery zones (the seed's `kitchens`), the zone check of a point, and the
// "notify me" requests for points that no kitchen delivers to yet.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Addresses(server: ApiServer) {

    /** The saved addresses by user id, in the JSON shape the address list reads. */
    val byUser = mutableMapOf<Int, MutableList<JsonObject>>()

    /** A kitchen of the seed: it delivers to the points inside its [zone] (latitude, longitude). */
    class Kitchen(val json: JsonObject) {
        val id = json.getValue("id").jsonPrimitive.int
        val title = json.getValue("title").jsonPrimitive.content
        val active = json.getValue("active").jsonPrimitive.boolean
        val deliveryTime = json.getValue("delivery_time").jsonPrimitive.int
        val zone = json.getValue("zone").jsonArray.map { point -> point.jsonArray.map { it.jsonPrimitive.double } }

        /** Whether the point lies inside the zone (a ray cast across its edges). */
        fun delivers(latitude: Double, longitude: Double): Boolean {
            var inside = false
            for (i in zone.indices) {
                val (aLat, aLon) = zone[i]
                val (bLat, bLon) = zone[(i + 1) % zone.size]
                if ((aLon > longitude) != (bLon > longitude) &&
                    latitude < (bLat - aLat) * (longitude - aLon) / (bLon - aLon) + aLat
                ) inside = !inside
            }
            return inside
        }
    }

    val kitchens = server.seed["kitchens"]?.jsonArray.orEmpty().map { Kitchen(it.jsonObject) }

    /** The kitchen whose zone holds the point, or null when no kitchen delivers there. */
    fun kitchenAt(latitude: Double, longitude: Double): Kitchen? = kitchens.firstOrNull { it.delivers(latitude, longitude) }

    /** A "notify me" request: the user (null for a guest) and the place they asked about. */
    data class Notify(val userId: Int?, val address: String, val latitude: Double, val longitude: Double)

    /** The "notify me" requests received, oldest first. */
    val notifyRequests = mutableListOf<Notify>()

    private fun ApiServer.Call.owned(): MutableList<JsonObject> {
        val list = byUser.getOrPut(user().id) { mutableListOf() }
        if (list.none { it["id"]?.jsonPrimitive?.content == params[0] }) throw ApiServer.Failure(404, "Not found.")
        return list
    }

    private fun MutableList<JsonObject>.change(id: String, edit: MutableMap<String, kotlinx.serialization.json.JsonElement>.() -> Unit) {
        val index = indexOfFirst { it["id"]?.jsonPrimitive?.content == id }
        this[index] = JsonObject(this[index].toMutableMap().apply(edit))
    }

    /**
     * Saves an address for [userId] with the kitchen that delivers there; an [actual] one (as the
     * app's new addresses are) takes the place of the user's actual address.
     */
    fun save(userId: Int, address: String, latitude: Double, longitude: Double, comment: String = "", nearDoor: Boolean = false, actual: Boolean = true): JsonObject {
        val kitchen = kitchenAt(latitude, longitude) ?: throw ApiServer.Failure(400, "No kitchen delivers to this address.")
        val list = byUser.getOrPut(userId) { mutableListOf() }
        if (actual) list.indices.forEach { index -> list[index] = JsonObject(list[index] + ("actual" to JsonPrimitive(false))) }
        val id = (byUser.values.flatten().maxOfOrNull { it.getValue("id").jsonPrimitive.int } ?: 0) + 1
        val saved = buildJsonObject {
            put("id", id.toString())
            put("address", address)
            put("comment", comment)
            put("actual", actual)
            put("near_door", nearDoor)
            put("latitude", latitude)
            put("longitude", longitude)
            put("delivery_time", kitchen.deliveryTime)
            put("kitchen_id", kitchen.id)
            put("entrance", "")
            put("intercom_number", "")
            put("floor_number", "")
            put("apartment_number", "")
        }
        list += saved
        return saved
    }

    init {
        server.route("GET addresses") {
            buildJsonObject { put("addresses", JsonArray(byUser[user().id].orEmpty())) }
        }
        server.route("POST addresses") {
            save(
                user().id,
                body.getValue("address").jsonPrimitive.content,
                body.getValue("latitude").jsonPrimitive.double,
                body.getValue("longitude").jsonPrimitive.double,
                body["comment"]?.jsonPrimitive?.content.orEmpty(),
                body["near_door"]?.jsonPrimitive?.boolean ?: false,
            )
        }
        server.route("POST addresses/{}/set_actual") {
            val list = owned()
            list.indices.forEach { index ->
                list[index] = JsonObject(list[index] + ("actual" to JsonPrimitive(list[index]["id"]?.jsonPrimitive?.content == params[0])))
            }
            buildJsonObject { put("id", params[0]) }
        }
        server.route("PUT addresses/{}") {
            val list = owned()
            list.change(params[0]) {
                for (key in listOf("comment", "entrance", "intercom_number", "floor_number", "apartment_number")) {
                    body[key]?.takeIf { it is JsonPrimitive && it.isString }?.let { put(key, it) }
                }
            }
            list.first { it["id"]?.jsonPrimitive?.content == params[0] }
        }
        server.route("PUT addresses/{}/update_near_door") {
            val list = owned()
            list.change(params[0]) { put("near_door", JsonPrimitive(body.getValue("near_door").jsonPrimitive.boolean)) }
            list.first { it["id"]?.jsonPrimitive?.content == params[0] }
        }
        server.route("DELETE addresses/{}") {
            owned().removeAll { it["id"]?.jsonPrimitive?.content == params[0] }
            buildJsonObject { put("id", params[0]) }
        }
        server.route("GET kitchens") {
            buildJsonArray {
                for (kitchen in kitchens) add(buildJsonObject {
                    put("eco", kitchen.json.getValue("eco"))
                    put("highload", kitchen.json.getValue("highload"))
                    put("id", kitchen.id)
                    put("is_active", kitchen.active)
                    put("lat", kitchen.json.getValue("lat"))
                    put("lon", kitchen.json.getValue("lon"))
                    put("title", kitchen.title)
                    put("working_hours", kitchen.json.getValue("working_hours"))
                    put("points", buildJsonArray {
                        for ((lat, lon) in kitchen.zone) add(buildJsonObject { put("lat", lat); put("lon", lon) })
                    })
                })
            }
        }
        server.route("GET addresses/check") {
            val kitchen = kitchenAt(query.getValue("latitude").toDouble(), query.getValue("longitude").toDouble())
            buildJsonObject {
                when {
                    kitchen == null -> {
                        put("status", "not_found")
                        put("message", "No kitchen delivers here yet")
                    }
                    kitchen.active -> {
                        put("status", "open")
                        put("message", "${kitchen.title} delivers here")
                        put("delivery_time", kitchen.deliveryTime)
                    }
                    else -> {
                        put("status", "closed")
                        put("message", "${kitchen.title} is closed")
                    }
                }
            }
        }
        server.route("POST addresses/notify") {
            notifyRequests += Notify(
                user?.id,
                body.getValue("address").jsonPrimitive.content,
                body.getValue("latitude").jsonPrimitive.double,
                body.getValue("longitude").jsonPrimitive.double,
            )
            buildJsonObject { put("status", "ok") }
        }
    }
}
