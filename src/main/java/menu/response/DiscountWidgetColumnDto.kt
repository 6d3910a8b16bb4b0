/*
 * Holds one column of a discount widget, such as a title, bold text, links, an image and a step
 * list, with every field nullable and defaulting to null, so a key missing from the input leaves
 * that field null. Encoding goes through DiscountWidgetColumnDtoSerializer.
 */
package menu.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = DiscountWidgetColumnDtoSerializer::class)
data class DiscountWidgetColumnDto(
    @SerialName("title") val title: String? = null,
    @SerialName("bold_text") val boldText: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("url") val url: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("show_story") val showStory: Boolean? = null,
    @SerialName("steps") val steps: List<StepDto>? = null,
) {
    /**
     * The array is matched by position, so steps, the eighth property, sits at index 7, and a new
     * or reordered property needs its slot moved to the same place.
     */
    companion object {
        /** One slot per property; only steps needs a prebuilt list serializer. */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, null, ListSerializer(StepDtoSerializer))
    }
}
