/*
 * Holds one delivery hint: a required title plus optional icon, source and hint.
 */
package basket

import kotlinx.serialization.Serializable

@Serializable(with = DeliveryHintSerializer::class)
data class DeliveryHint(
    val icon: String? = null,
    val source: String? = null,
    val title: String,
    val hint: String? = null,
) {
    companion object
}
