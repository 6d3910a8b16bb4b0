package app.chat.data

import chat.data.models.MessageDto
import chat.data.models.MessagesResponseDto
import chat.data.models.SendMessageDto
import chat.data.models.SendMessageResponseDto
import chat2.AdminModel
import chat2.MessageModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.util.Date
import messaging.MessagesRepository

/**
 * The support chat on the API's "chat" path: a POST sends a text or a Base64 image, a GET reads a
 * page of the history ([limit] messages next to message_id, or the newest ones without it).
 */
class MessagesRemoteDataSource(private val httpClient: HttpClient) : MessagesRepository, app.transport.Channel {

    override suspend fun sendMessage(text: String?, imageBase64: String?): MessageModel? =
        httpClient.post("chat") {
            setBody(SendMessageDto(body = text, image = imageBase64))
        }.body<SendMessageResponseDto>().data?.toMessageModel()

    override suspend fun fetchMessages(limit: Int, messageId: String?): List<MessageModel>? =
        httpClient.get("chat") {
            parameter("limit", limit)
            // Without an anchor the newest messages come back.
            if (messageId != null) parameter("message_id", messageId)
        }.body<MessagesResponseDto>().data?.map { it.toMessageModel() }
}

/** The app's message for a chat message of the API; missing fields read as empty, an image
 * message carries its original image's address. */
fun MessageDto.toMessageModel(): MessageModel = MessageModel(
    admin = admin?.let { AdminModel(it.avatarUrl.orEmpty(), it.name.orEmpty()) },
    authorType = authorType.orEmpty(),
    body = body.orEmpty(),
    createdAt = createdAt ?: Date(),
    id = id?.toString().orEmpty(),
    imageUrl = imageUrl ?: image?.original.orEmpty(),
)
