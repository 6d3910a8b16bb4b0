/*
 * Encoded and decoded only through ButtonDtoSerializer; text defaults to empty.
 */
package app.basket.data

import kotlinx.serialization.Serializable

@Serializable(with = ButtonDtoSerializer::class)
internal data class ButtonDto(
    val text: String = "",
)
