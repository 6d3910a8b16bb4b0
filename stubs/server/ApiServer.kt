// Replacement for the app's REST API (base URL in the "network_api" preferences' url_key), which
// can't be had here: a loopback HTTP server that builds each answer from the seed in
// stubs/server/seed.json and the requests before it, in the JSON shapes of the app's own DTO
// serializers. The paths live in modules beside this file (Menu, Users, ...), each with its state.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ApiServer(seed: File = File("stubs/server/seed.json")) : AutoCloseable {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to store under the "network_api" preferences' url_key. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/v4/"

    /** The seed; the pictures it names under `{base_url}` are this server's (`pictures/...`). */
    val seed: JsonObject = Json.parseToJsonElement(seed.readText().replace("{base_url}", baseUrl)).jsonObject

    /** The paths asked for, in order ("GET catalog"). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The bodies of the requests that carried one, by their "METHOD path". */
    val bodies: MutableMap<String, JsonElement> = java.util.Collections.synchronizedMap(linkedMapOf())

    /** A request: its path segments that matched a `{}` of the route, its query, body and user. */
    class Call(val params: List<String>, val query: Map<String, String>, val body: JsonObject, val user: Users.User?) {
        /** The signed-in user; a request without a valid session is answered 401. */
        fun user(): Users.User = user ?: throw Failure(401, "Authentication credentials were not provided.")
    }

    /** An answer other than 200: [status] with the API's error body (204, No Content, has none). */
    class Failure(val status: Int, message: String) : RuntimeException(message)

    /** An answer that sends the client on to [location] (302), as a web page's form post may be. */
    class Redirect(val location: String) : RuntimeException(location)

    private class Route(val method: String, val pattern: List<String>, val handler: Call.() -> JsonElement)

    private val routes = mutableListOf<Route>()

    /** Serves [spec] ("GET users/me", "POST otps/{}/verify") with [handler]. */
    fun route(spec: String, handler: Call.() -> JsonElement) {
        val (method, path) = spec.split(" ", limit = 2)
        routes += Route(method, path.split("/"), handler)
    }

    val menu = Menu(this)
    val addresses = Addresses(this)
    val users = Users(this)
    val promos = Promos(this)
    val profile = Profile(this)
    val pusher = PusherServer(this)
    val events = EventsServer()
    val dishes = Dishes(this)
    val stories = Stories(this)
    val surveys = Surveys(this)
    val reviews = Reviews(this)
    /** The map screen's outside services, on their own loopback servers. */
    val geocoder = Geocoder(this)
    val suggestions = Suggestions(geocoder)
    val bonuses = Bonuses(this)
    val info = Info(this)
    val chat = Chat(this)
    val basket = Basket(this)
    // Before Orders: its orders/{id} would take orders/active_orders.
    val placedOrders = PlacedOrders(this)
    val orders = Orders(this)
    val orderHistory = OrderHistory(this)
    val receipts = Receipts(this)
    val loyalty = Loyalty(this)
    val refunds = Refunds(this)
    val tips = Tips(this)
    val feedback = Feedback(this)
    val push = Push(this)

    init {
        route("POST pusher_authenticate") {
            val channel = body["channel_name"]?.jsonPrimitive?.content.orEmpty()
            buildJsonObject {
                put("auth", pusherSignature(channel))
                put("channel_data", buildJsonObject { put("user_id", user().id.toString()) }.toString())
            }
        }
        server.createContext("/v4/") { exchange -> synchronized(this) { handle(exchange) } }
        server.createContext("/v4/pictures/") { exchange -> picture(exchange) }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.removePrefix("/v4/").trimEnd('/')
        requests += "$method $path"
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = when {
            text.isBlank() -> JsonObject(emptyMap())
            text.trimStart().startsWith("{") -> Json.parseToJsonElement(text).jsonObject
            else -> JsonObject(form(text).mapValues { kotlinx.serialization.json.JsonPrimitive(it.value) })
        }
        if (text.isNotBlank()) bodies["$method $path"] = body
        val query = form(exchange.requestURI.rawQuery.orEmpty())
        val segments = path.split("/")
        val route = routes.firstOrNull { it.method == method && matches(it.pattern, segments) }
        var status = 200
        val answer: JsonElement = try {
            route ?: throw Failure(404, "Not found: $path")
            val params = route.pattern.indices.filter { route.pattern[it] == "{}" }.map { segments[it] }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            route.handler(Call(params, query, body, token?.let(users::byToken)))
        } catch (redirect: Redirect) {
            status = 302
            exchange.responseHeaders.add("Location", redirect.location)
            JsonObject(emptyMap())
        } catch (failure: Failure) {
            status = failure.status
            buildJsonObject {
                put("errors", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive(failure.message)) })
                put("message", failure.message)
                put("detail", failure.message)
            }
        }
        // No Content (a Failure of status 204) has no body.
        if (status == 204) return exchange.sendResponseHeaders(204, -1).also { exchange.close() }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * A picture the seed names (`pictures/{kind}/{name}.png`): a plain square PNG in its kind's
     * colour (the dishes', the rating icons', the fake doors', the thanks'); other kinds 404.
     */
    private fun picture(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/v4/")
        requests += "${exchange.requestMethod} $path"
        val kind = path.removePrefix("pictures/").substringBefore("/")
        val colour = PICTURE_COLOURS[kind]
        val bytes = colour?.let(::png) ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(if (colour == null) 404 else 200, if (colour == null) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun form(text: String) = text.split("&").filter { it.isNotEmpty() }.associate {
        val (key, value) = (it.split("=", limit = 2) + "").take(2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    /** The signature pusher_authenticate hands a signed-in user for a presence [channel]. */
    fun pusherSignature(channel: String) = "${pusher.key}:" + Integer.toHexString("loopback-secret/$channel".hashCode())

    private fun matches(pattern: List<String>, segments: List<String>) =
        pattern.size == segments.size && pattern.indices.all { pattern[it] == "{}" || pattern[it] == segments[it] }

    override fun close() {
        server.stop(0)
        pusher.close()
        geocoder.close()
        suggestions.close()
        events.close()
    }

    companion object {
        /** The pictures' colours by kind: light, so that the rating icon's ring (the accent) stands out. */
        private val PICTURE_COLOURS = mapOf("dish" to 0xF4B183, "rating" to 0xFFD966, "door" to 0xA9D18E, "thanks" to 0x9DC3E6)

        /** A 48×48 PNG of the one colour [rgb]: signature, header, the deflated rows, end. */
        private fun png(rgb: Int): ByteArray {
            val size = 48
            val row = ByteArray(1 + size * 3) { if (it == 0) 0 else (rgb shr 8 * (2 - (it - 1) % 3)).toByte() }
            val rows = java.io.ByteArrayOutputStream().also { out -> java.util.zip.DeflaterOutputStream(out).use { z -> repeat(size) { z.write(row) } } }
            val header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(byteArrayOf(8, 2, 0, 0, 0)).array()
            val bytes = java.io.ByteArrayOutputStream()
            val png = java.io.DataOutputStream(bytes)
            png.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            for ((type, data) in listOf("IHDR" to header, "IDAT" to rows.toByteArray(), "IEND" to ByteArray(0))) {
                val chunk = type.toByteArray() + data
                png.writeInt(data.size)
                png.write(chunk)
                png.writeInt(java.util.zip.CRC32().apply { update(chunk) }.value.toInt())
            }
            return bytes.toByteArray()
        }

        /** A token of the API's shape: header, payload and signature, the payload base64url JSON. */
        fun token(payload: JsonObject): String {
            val encoder = Base64.getUrlEncoder().withoutPadding()
            val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
            return "$header.${encoder.encodeToString(payload.toString().toByteArray())}.loopback"
        }
    }
}
