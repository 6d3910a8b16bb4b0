/*
 * Two optional strings, both null by default, serialized through ThesesDtoSerializer.
 */
package app.basket.data

import kotlinx.serialization.Serializable

@Serializable(with = ThesesDtoSerializer::class)
internal data class ThesesDto(
    val title: String? = null,
    val text: String? = null,
)
