/*
 * Button payload whose title defaults to an empty string and colors to null, encoded by
 * GroupButtonSerializer.
 */
package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GroupButtonSerializer::class)
data class GroupButton(
    @SerialName("title") val title: String? = "",
    @SerialName("title_colors") val titleColors: ThemedColors? = null
)
