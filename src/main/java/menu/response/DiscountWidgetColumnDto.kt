package menu.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is optional and defaults to null, so a partial or empty column object still decodes.
 */
@Serializable
data class DiscountWidgetColumnDto(
    @SerialName("title") val title: String? = null,
    @SerialName("bold_text") val boldText: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("url") val url: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("show_story") val showStory: Boolean? = null,
    @SerialName("steps") val steps: List<StepDto>? = null,
)
