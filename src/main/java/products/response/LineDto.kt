package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are optional and default to null when the key is absent.
 */
@Serializable
public data class LineDto(
    @SerialName("image")
    val image: String? = null,
    @SerialName("source_link")
    val sourceLink: String? = null,
    @SerialName("title")
    val title: String? = null
) {
    companion object
}
