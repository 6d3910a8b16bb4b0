package chat.data.models

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a message can carry text only, an image only, or both.
 */
@Serializable
data class SendMessageDto(
    val body: String? = null,
    val image: String? = null
)
