/*
 * Models one chat message read from JSON: author, text, send time, id, image data and read flag.
 * Every property has a default, so a message missing any key still decodes.
 */
package chat.data.models

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * created_at needs a contextual serializer for java.util.Date registered in the Json module. A
 * missing unread key becomes false, while an explicit null stays null.
 */
@Serializable
@SerialName("ru.veldarex.feature.chat.impl.data.models.MessageDto")
data class MessageDto(
    @SerialName(value = "admin")
    val admin: AdminDto? = null,
    @SerialName(value = "author_type")
    val authorType: String? = null,
    @SerialName(value = "body")
    val body: String? = null,
    @SerialName(value = "created_at")
    @Contextual
    val createdAt: Date? = null,
    @SerialName(value = "id")
    val id: Int? = null,
    @SerialName(value = "image_url")
    val imageUrl: String? = null,
    @SerialName(value = "image")
    val image: ImageFromChat? = null,
    @SerialName(value = "unread")
    val unread: Boolean? = false
) {
    companion object
}
