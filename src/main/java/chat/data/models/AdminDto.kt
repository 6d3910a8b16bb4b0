/*
 * Reads a chat admin's name and avatar link from the JSON keys name and avatar_url; a missing key
 * leaves that property null.
 */
package chat.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.chat.impl.data.models.AdminDto")
data class AdminDto(
    @SerialName(value = "avatar_url")
    val avatarUrl: String? = null,
    @SerialName(value = "name")
    val name: String? = null
) {
    companion object
}
