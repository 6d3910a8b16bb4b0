/*
 * Holds two optional image links for a chat message, read from the keys feed and original; either
 * is null when absent.
 */
package chat.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.chat.impl.data.models.ImageFromChat")
data class ImageFromChat(
    @SerialName(value = "feed")
    val feed: String? = null,
    @SerialName(value = "original")
    val original: String? = null
) {
    companion object
}
