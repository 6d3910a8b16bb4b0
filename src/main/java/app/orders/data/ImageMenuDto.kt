/*
 * Maps a nested menu image JSON object to its url; the key must appear, though it may be null.
 */
package app.orders.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageMenuDto(
    @SerialName(value = "url")
    val url: String?,
)
