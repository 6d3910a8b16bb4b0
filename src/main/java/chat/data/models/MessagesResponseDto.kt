/*
 * Wraps a list of chat messages sent under the JSON key data.
 */
package chat.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data property has no default, so with default Json settings the key must be present, though
 * its value may be null.
 */
@Serializable
@SerialName("ru.veldarex.feature.chat.impl.data.models.MessagesResponseDto")
data class MessagesResponseDto(
    @SerialName(value = "data")
    val `data`: List<MessageDto>?
) {
    companion object
}
