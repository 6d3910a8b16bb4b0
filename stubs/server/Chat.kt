// The API replacement's support chat (see ApiServer): each user's conversation with support,
// starting from the seed's support history; `chat` reads it newest first, a page at a time (reading
// the newest page reads the support's messages), and takes the user's texts and photos (Base64,
// kept and handed back as data URLs); `chat/unread_count` counts the support's unread messages.
// Support answers a message when the run asks it to (answer, as an operator would), with the seed's
// support texts in turn, and the answer goes to the user's presence channel on Pusher as a
// "chat-message", as the app's chat listener expects.
package server

import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonArray

class Chat(private val server: ApiServer) {

    /** A chat message; [image] is the photo's Base64 JPEG for a photo. */
    class Message(val id: Int, val fromSupport: Boolean, val body: String, val image: String?, val createdAt: Date) {
        var unread = fromSupport
    }

    private val support = server.seed.getValue("support").jsonObject
    private val replies = support.getValue("replies").jsonArray.map { it.jsonPrimitive.content }
    private var lastId = 0

    /** Each user's conversation by user id, oldest first. */
    private val conversations = mutableMapOf<Int, MutableList<Message>>()

    /** The messages of [user]'s conversation, oldest first, starting from the seed's history. */
    fun messages(user: Users.User): MutableList<Message> = conversations.getOrPut(user.id) {
        support.getValue("history").jsonArray.map { it.jsonObject }.mapTo(mutableListOf()) {
            Message(++lastId, it.getValue("author").jsonPrimitive.content == "admin", it.getValue("body").jsonPrimitive.content, null, Date())
                .apply { unread = false }
        }
    }

    /** The support's messages [user] has not read. */
    fun unread(user: Users.User): Int = messages(user).count { it.unread }

    init {
        server.route("GET chat") {
            val all = messages(user()).asReversed()
            val anchor = query["message_id"]?.toIntOrNull()
            val limit = query["limit"]?.toIntOrNull() ?: 30
            val page = if (anchor == null) all.take(limit) else all.dropWhile { it.id != anchor }.take(limit + 1)
            // The newest page is what the chat shows first: its support messages are read.
            if (anchor == null) page.forEach { it.unread = false }
            buildJsonObject { put("data", JsonArray(page.map(::json))) }
        }
        server.route("POST chat") {
            val text = body["body"]?.jsonPrimitive?.content
            val image = body["image"]?.jsonPrimitive?.content
            if (text.isNullOrEmpty() && image.isNullOrEmpty()) throw ApiServer.Failure(400, "An empty message")
            if (image != null) runCatching { Base64.getDecoder().decode(image) }.getOrElse { throw ApiServer.Failure(400, "Not a Base64 image") }
            val message = Message(++lastId, false, text.orEmpty(), image, Date())
            messages(user()) += message
            buildJsonObject { put("data", json(message)) }
        }
        server.route("GET chat/unread_count") { buildJsonObject { put("messages_unread_count", unread(user())) } }
    }

    /**
     * Support answers [user], as an operator would: the next of the seed's support texts, unread
     * until the user reads the chat, sent to the user's presence channel.
     */
    fun answer(user: Users.User): Message {
        val answers = messages(user).count { it.fromSupport } - support.getValue("history").jsonArray.count {
            it.jsonObject.getValue("author").jsonPrimitive.content == "admin"
        }
        val message = Message(++lastId, true, replies[answers % replies.size], null, Date())
        messages(user) += message
        server.pusher.trigger("presence-${apiToken(user)}", "chat-message", json(message).toString())
        return message
    }

    private fun apiToken(user: Users.User): String {
        val payload = String(Base64.getUrlDecoder().decode(user.token!!.split(".")[1]))
        return Json.parseToJsonElement(payload).jsonObject.getValue("api_token").jsonPrimitive.content
    }

    private fun json(message: Message): JsonObject = buildJsonObject {
        put("id", message.id)
        put("author_type", if (message.fromSupport) "admin" else "user")
        put("body", message.body)
        put("created_at", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(message.createdAt))
        put("unread", message.unread)
        if (message.fromSupport) put("admin", support.getValue("admin"))
        message.image?.let { image ->
            val url = "data:image/jpeg;base64,$image"
            put("image_url", url)
            put("image", buildJsonObject { put("original", url); put("feed", url) })
        }
    }
}
