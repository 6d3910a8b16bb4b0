/*
 * Reads the unread message count from the JSON key messages_unread_count; a missing key leaves it
 * null.
 */
package chat.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.chat.impl.data.models.UnreadMessagesDto")
data class UnreadMessagesDto(
    @SerialName("messages_unread_count") val messagesUnreadCount: Int? = null
)
