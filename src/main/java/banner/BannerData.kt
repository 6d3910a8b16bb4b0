/*
 * Describes a serializable banner's text, image, button labels and optional colors, read from
 * snake_case JSON keys.
 */
package banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name is used where the descriptor name matters, such as polymorphic type
 * discriminators, and does not change field keys.
 */
@Serializable
@SerialName("ru.veldarex.feature.basket.impl.domain.repositories.BannerData")
data class BannerData(
    val title: String,
    val description: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("active_button")
    val activeButton: String,
    @SerialName("inactive_button")
    val inactiveButton: String,
    val colors: Colors?
)
