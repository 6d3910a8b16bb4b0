// Replacement for the app's events API (the in-house analytics' host, NetworkPrefs.eventsUrl),
// which can't be had here: a loopback HTTP server that records each event the app posts to
// darkstairs (the app's EventDto: event name and data) and answers as the API does.
package server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class EventsServer : AutoCloseable {

    /** An event the app posted: its name and data, with the session that sent it (null: none). */
    class Event(val name: String, val data: JsonObject, val authorization: String?)

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to store under the "network_api" preferences' events_url. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/v4/"

    /** The events recorded, in the order they came. */
    val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/v4/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/v4/").trimEnd('/')
            val status = if (exchange.requestMethod == "POST" && path == "darkstairs") {
                val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
                val name = body["eventName"]?.jsonPrimitive?.content
                val data = body["data"] as? JsonObject
                if (name != null && data != null) {
                    events += Event(name, data, exchange.requestHeaders.getFirst("Authorization"))
                    201
                } else {
                    400
                }
            } else {
                404
            }
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    /** The names of the events recorded, in order. */
    fun names(): List<String> = synchronized(events) { events.map { it.name } }

    override fun close() = server.stop(0)
}
