package products.response

import kotlinx.serialization.Serializable

/**
 * Every key is optional, so any missing size stays null.
 */
@Serializable(with = ImageToSizeSerializer::class)
data class ImageToSize(
    val large: String? = null,
    val medium: String? = null,
    val small: String? = null,
    val background: String? = null
) {
    /** Used by the serializer; [seen] records which keys were present. */
    constructor(seen: Int, large: String?, medium: String?, small: String?, background: String?) : this(large, medium, small, background)
}
