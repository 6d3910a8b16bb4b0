/*
 * Holds optional color strings for a banner's title, description, background and buttons, decoded
 * from snake_case JSON keys.
 */
package banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode a JSON object that leaves
 * out any of these keys, and each one left out stays null.
 */
@Serializable
@SerialName("ru.veldarex.feature.basket.impl.domain.repositories.Colors")
data class Colors(
    @SerialName("title_color") val titleColor: String? = null,
    @SerialName("description_color") val descriptionColor: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null,
    @SerialName("active_button_color") val activeButtonColor: String? = null,
    @SerialName("inactive_button_color") val inactiveButtonColor: String? = null,
    @SerialName("active_button_font_color") val activeButtonFontColor: String? = null,
    @SerialName("inactive_button_font_color") val inactiveButtonFontColor: String? = null
)
