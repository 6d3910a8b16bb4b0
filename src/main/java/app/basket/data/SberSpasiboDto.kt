/*
 * Decodes the loyalty status payload; since every field has a default, an empty JSON object yields
 * the flag false and everything else null.
 */
package app.basket.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SberSpasiboDto(
    @SerialName("sber_spasibo_loyalty") val sberSpasiboLoyalty: Boolean = false,
    @SerialName("title") val title: String? = null,
    @SerialName("text") val text: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("info") val info: InfoDto? = null
)
