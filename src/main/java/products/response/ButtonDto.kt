/*
 * Holds an optional button label that decodes to null when absent.
 */
package products.response

import kotlinx.serialization.Serializable

@Serializable
data class ButtonDto (
    val text: String? = null,
)
