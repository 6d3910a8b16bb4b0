/*
 * Holds the reply to sending a chat message; data may be null but has no default value.
 */
package chat.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.chat.impl.data.models.SendMessageResponseDto")
data class SendMessageResponseDto(val data: MessageDto?) {
    companion object
}
