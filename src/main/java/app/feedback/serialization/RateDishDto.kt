/*
 * A dish the user can rate, with every field required.
 */
package app.feedback.serialization

import kotlinx.serialization.Serializable

@Serializable(with = RateDishDtoSerializer::class)
data class RateDishDto(
    val id: Int,
    val orderId: String,
    val image: String,
    val title: String,
)
