// Replacement for the address suggestion service (NetworkPrefs.suggestionsUrl), which can't be had
// here: a loopback HTTP server that answers `suggestions/api/4_1/rs/suggest/address` in the
// service's JSON shape, matching the typed text against the seed's `streets` (Geocoder): the
// streets whose name starts with the text before a comma, each followed by its houses whose number
// starts with the text after it.
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Suggestions(private val geocoder: Geocoder) : AutoCloseable {

    /** The queries asked for, in order. */
    val queries: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to store under the "network_api" preferences' suggestions_url. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The suggestions for [query]: (text, street, house), house null for a street. */
    fun suggest(query: String, count: Int = 10): List<Triple<String, Geocoder.Street, String?>> {
        val street = query.substringBefore(",").trim().lowercase()
        val house = query.substringAfter(",", "").trim().lowercase()
        if (street.isEmpty()) return emptyList()
        return geocoder.streets.filter { it.name.lowercase().startsWith(street) }.flatMap { found ->
            val street = if (house.isEmpty()) listOf(Triple(found.name, found, null)) else emptyList()
            street + found.houses.filter { it.number.lowercase().startsWith(house) }.map { Triple(it.text, found, it.number) }
        }.take(count)
    }

    init {
        server.createContext("/suggestions/api/4_1/rs/suggest/address") { exchange ->
            val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            val query = body["query"]?.jsonPrimitive?.content.orEmpty()
            queries += query
            val answer = buildJsonObject {
                put("suggestions", buildJsonArray {
                    for ((text, street, house) in suggest(query, body["count"]?.jsonPrimitive?.int ?: 10)) add(buildJsonObject {
                        put("value", text)
                        put("data", buildJsonObject {
                            put("house", house)
                            put("stead", JsonNull)
                            put("street_with_type", "${street.name} ${street.type}")
                            put("block_type", JsonNull)
                            put("block", JsonNull)
                            put("flat", JsonNull)
                            put("flat_type", JsonNull)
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
