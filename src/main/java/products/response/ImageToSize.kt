package products.response

import kotlinx.serialization.Serializable

/**
 * Every key is optional, so any missing size stays null.
 */
@Serializable
data class ImageToSize(
    val large: String? = null,
    val medium: String? = null,
    val small: String? = null,
    val background: String? = null
)
