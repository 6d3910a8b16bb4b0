/*
 * Maps an image JSON object to its url and an optional nested menu image.
 */
package app.orders.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The url has no default, so its key must appear in the JSON, though it may be null; a missing
 * menu becomes null.
 */
@Serializable
data class ImageDto(
    @SerialName(value = "url")
    val url: String?,
    @SerialName(value = "menu")
    val menu: ImageMenuDto? = null,
)
