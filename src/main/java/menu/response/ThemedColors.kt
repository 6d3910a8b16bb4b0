/*
 * Holds optional dark and light color strings, both null by default.
 */
package menu.response

import kotlinx.serialization.Serializable

@Serializable(with = ThemedColorsSerializer::class)
data class ThemedColors(
    val dark: String? = null,
    val light: String? = null
    ) {
    companion object
}
