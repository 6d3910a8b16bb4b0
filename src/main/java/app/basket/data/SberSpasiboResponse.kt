/*
 * Optional wrapper around SberSpasiboDto; data stays null when absent.
 */
package app.basket.data

import kotlinx.serialization.Serializable

@Serializable(with = SberSpasiboResponseSerializer::class)
internal data class SberSpasiboResponse(
    val data: SberSpasiboDto? = null,
)
