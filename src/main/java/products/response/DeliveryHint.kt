/*
 * Serializable record of three required strings: icon, title and hint.
 */
package products.response

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryHint(
    val icon: String,
    val title: String,
    val hint: String
)
