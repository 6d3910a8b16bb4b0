// Replacement for the app's Pusher host (NetworkPrefs.pusherUrl), which can't be had here: a
// loopback WebSocket server speaking Pusher's channel protocol. A presence channel's subscription
// carries the signature that the API's pusher_authenticate handed out (ApiServer), and [trigger]
// sends an event to the channel's subscribers, as the API's backend would.
package server

import java.net.InetSocketAddress
import java.nio.channels.ClosedSelectorException
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class PusherServer(private val api: ApiServer) : AutoCloseable {

    /** The app key the app is given (NetworkPrefs' pusher_key). */
    val key = "loopback"

    /** The subscribers of each channel. */
    val channels = ConcurrentHashMap<String, MutableSet<WebSocket>>()

    /** What was published, oldest first: "channel event data". */
    val published = CopyOnWriteArrayList<String>()

    private val started = CountDownLatch(1)

    private val server = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        override fun onOpen(socket: WebSocket, handshake: ClientHandshake) {
            socket.send(message("pusher:connection_established", null, buildJsonObject {
                put("socket_id", "${socket.remoteSocketAddress.port}.${System.identityHashCode(socket)}")
                put("activity_timeout", 120)
            }.toString()))
        }

        override fun onMessage(socket: WebSocket, text: String) {
            val message = Json.parseToJsonElement(text).jsonObject
            val data = message["data"] as? JsonObject
            when (message["event"]?.jsonPrimitive?.content) {
                "pusher:ping" -> socket.send(message("pusher:pong", null, "{}"))
                "pusher:subscribe" -> {
                    val channel = data?.get("channel")?.jsonPrimitive?.content ?: return
                    val auth = data["auth"]?.jsonPrimitive?.content
                    if (channel.startsWith("presence-") && auth != api.pusherSignature(channel)) {
                        socket.send(message("pusher:subscription_error", channel, """{"status":401}"""))
                        return
                    }
                    channels.getOrPut(channel) { CopyOnWriteArraySet() } += socket
                    socket.send(message("pusher_internal:subscription_succeeded", channel, """{"presence":{"count":0,"ids":[],"hash":{}}}"""))
                }
                "pusher:unsubscribe" -> data?.get("channel")?.jsonPrimitive?.content?.let { channels[it]?.remove(socket) }
            }
        }

        override fun onClose(socket: WebSocket, code: Int, reason: String?, remote: Boolean) {
            channels.values.forEach { it.remove(socket) }
        }

        override fun onError(socket: WebSocket?, e: Exception) = Unit

        override fun onStart() = started.countDown()
    }

    /** The URL to store under the "network_api" preferences' pusher_url. */
    val url: String get() = "ws://127.0.0.1:${server.port}"

    init {
        server.isReuseAddr = true
        server.start()
        started.await()
    }

    /** Sends [event] with [data] to the subscribers of [channel]. */
    fun trigger(channel: String, event: String, data: String) {
        published += "$channel $event $data"
        channels[channel]?.forEach { it.send(message(event, channel, data)) }
    }

    /**
     * [user]'s own presence channel, `presence-{api token}`: the api_token in the payload of the
     * user's session token; null while signed out.
     */
    fun userChannel(user: Users.User): String? {
        val payload = user.token?.split(".")?.getOrNull(1) ?: return null
        val apiToken = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject["api_token"]
        return apiToken?.jsonPrimitive?.content?.let { "presence-$it" }
    }

    private fun message(event: String, channel: String?, data: String) = buildJsonObject {
        put("event", event)
        channel?.let { put("channel", it) }
        put("data", data)
    }.toString()

    // A selector the server's own thread has closed already (seen once at a test's end) has nothing left to stop.
    override fun close() = try { server.stop(0) } catch (stopped: ClosedSelectorException) {}
}
