/*
 * Serializable basket info block. image_url has no default, so its key must appear in the input,
 * though it may be null; the other fields fall back to defaults.
 */
package app.basket.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.repositories.InfoDto")
internal data class InfoDto(
    @SerialName("image_url")
    val imageUrl: String?,
    val title: String? = null,
    val text: String? = null,
    val theses: List<ThesesDto> = listOf(),
    val button: ButtonDto? = null
)
