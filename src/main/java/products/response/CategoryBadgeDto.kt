/*
 * Holds a category badge's text, background color and text color, each optional and null by
 * default, and leaves its mapping to CategoryBadgeDtoSerializer.
 */
package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CategoryBadgeDtoSerializer::class)
public data class CategoryBadgeDto(
    @SerialName("text")
    val text: String? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null,
    @SerialName("text_color")
    val textColor: String? = null
) {
    companion object
}
