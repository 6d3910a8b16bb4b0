// Replacement for the geocoder (NetworkPrefs.geocoderUrl), which can't be had here: a loopback HTTP
// server that answers `1.x` in the geocoder's JSON shape from the seed's `streets` (each house
// with its coordinates). An address text finds the house it names; a point (`sco=latlong`) finds
// the nearest house within a few hundred metres.
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.abs
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Geocoder(api: ApiServer) : AutoCloseable {

    /** A street of the seed with its houses. */
    class Street(json: JsonObject) {
        val name = json.getValue("name").jsonPrimitive.content
        val type = json.getValue("type").jsonPrimitive.content
        val houses = json.getValue("houses").jsonArray.map { it.jsonObject }.map { house ->
            House(this, house.getValue("house").jsonPrimitive.content, house.getValue("lat").jsonPrimitive.double, house.getValue("lon").jsonPrimitive.double)
        }
    }

    /** A house: its text is the address the app shows ("Lesnaya, 5"). */
    class House(val street: Street, val number: String, val latitude: Double, val longitude: Double) {
        val text get() = "${street.name}, $number"
    }

    val streets = api.seed["streets"]?.jsonArray.orEmpty().map { Street(it.jsonObject) }

    /** The `geocode` parameters asked for, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to store under the "network_api" preferences' geocoder_url. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The house an address text names: the text ends with its street and number. */
    fun find(text: String): House? = streets.flatMap { it.houses }.firstOrNull { text.trim().lowercase().endsWith(it.text.lowercase()) }

    /** The house nearest to the point, within about 300 metres. */
    fun nearest(latitude: Double, longitude: Double): House? = streets.flatMap { it.houses }
        .filter { abs(it.latitude - latitude) < 0.003 && abs(it.longitude - longitude) < 0.005 }
        .minByOrNull { abs(it.latitude - latitude) + abs(it.longitude - longitude) }

    init {
        server.createContext("/1.x") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (key, value) = (it.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
            val geocode = query["geocode"].orEmpty()
            requests += geocode
            val house = if (query["sco"] == "latlong") {
                geocode.split(",").map { it.trim().toDouble() }.let { (lat, lon) -> nearest(lat, lon) }
            } else {
                find(geocode)
            }
            val answer = buildJsonObject {
                put("response", buildJsonObject {
                    put("GeoObjectCollection", buildJsonObject {
                        put("featureMember", buildJsonArray {
                            if (house != null) add(buildJsonObject {
                                put("GeoObject", buildJsonObject {
                                    put("name", house.text)
                                    put("description", "Moscow")
                                    // The position is longitude first, then latitude.
                                    put("Point", buildJsonObject { put("pos", "${house.longitude} ${house.latitude}") })
                                })
                            })
                        })
                    })
                })
            }
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
