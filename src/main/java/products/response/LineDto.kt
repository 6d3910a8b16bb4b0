/*
 * Holds an optional image, source link and title, null by default, and leaves its mapping to
 * LineDtoSerializer. The seen1 constructor ignores its mask and keeps the values as given.
 */
package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LineDtoSerializer::class)
public data class LineDto(
    @SerialName("image")
    val image: String? = null,
    @SerialName("source_link")
    val sourceLink: String? = null,
    @SerialName("title")
    val title: String? = null
) {
    /** Used by the serializer; [seen1] records which keys were present. */
    constructor(seen1: Int, image: String?, sourceLink: String?, title: String?) : this(image, sourceLink, title)
    companion object
}
