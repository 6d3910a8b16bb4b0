/*
 * Two optional strings, dark and light, each null when its key is absent.
 */
package products.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThemedColors(
    @SerialName("dark") val dark: String? = null,
    @SerialName("light") val light: String? = null
)
