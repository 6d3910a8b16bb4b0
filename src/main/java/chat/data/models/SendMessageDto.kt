package chat.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields left at null are omitted from output unless the Json instance encodes defaults.
 * Both fields default to null, so a message can carry text only, an image only, or both.
 */
@Serializable
@SerialName("ru.veldarex.feature.chat.impl.data.models.SendMessageDto")
data class SendMessageDto(
    @SerialName(value = "body")
    val body: String? = null,
    @SerialName(value = "image")
    val image: String? = null
) {
    companion object
}
