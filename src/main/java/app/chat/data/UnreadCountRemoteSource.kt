package app.chat.data

import chat.data.models.UnreadMessagesDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

/** The number of support-chat messages the user has not read yet, from the API's chat path. */
class UnreadCountRemoteSource(private val httpClient: HttpClient) {

    /** The server's count; a response without it counts as none. */
    suspend fun fetchUnreadCount(): Int =
        httpClient.get("chat/unread_count").body<UnreadMessagesDto>().messagesUnreadCount ?: 0
}
