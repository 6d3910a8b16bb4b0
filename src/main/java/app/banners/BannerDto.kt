package app.banners

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A promo banner as the server sends it: its action link, texts and colors, the subscription's
 * price and period, the image, and the kind and size of its button.
 */
@Serializable
data class BannerDto(
    @SerialName("main_action") val mainAction: String? = null,
    @SerialName("header_color") val headerColor: Int? = null,
    @SerialName("main_text") val mainText: String? = null,
    @SerialName("description") val description: List<String>? = null,
    @SerialName("description_color") val descriptionColor: Int? = null,
    @SerialName("promo_type_text_color") val promoTypeTextColor: Int? = null,
    @SerialName("promo_type_text") val promoTypeText: List<String>? = null,
    @SerialName("regular_price") val regularPrice: Int? = null,
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("period_days") val periodDays: List<Int>? = null,
    @SerialName("period_hours") val periodHours: Int? = null,
    @SerialName("period_minutes") val periodMinutes: Int? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("button_type") val buttonType: ServerButtonType = ServerButtonType.LINK,
    @SerialName("button_size") val buttonSize: ServerButtonSize = ServerButtonSize.STANDARD,
    @SerialName("promo_id") val promoId: String,
)

/** What the banner's button does, as the server names it. */
@Serializable
enum class ServerButtonType {
    @SerialName("link") LINK,
    @SerialName("clipboard") CLIPBOARD,
    @SerialName("without_button") WITHOUT_BUTTON,
    @SerialName("without_cross_button") WITHOUT_CROSS_BUTTON,
    @SerialName("without_cross") WITHOUT_CROSS,
}

/** The banner's layout size, as the server names it. */
@Serializable
enum class ServerButtonSize {
    @SerialName("mini") MINI,
    @SerialName("slider_m") SLIDER_M,
    @SerialName("slider_l") SLIDER_L,
    @SerialName("standart") STANDARD,
}
