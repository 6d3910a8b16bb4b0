/*
 * Parameters sent to rate one dish; rate defaults to null and is optional.
 */
package app.feedback.serialization

import kotlinx.serialization.Serializable

@Serializable(with = DishesRateSendParamsSerializer::class)
data class DishesRateSendParamsDto(
    val orderId: String,
    val comment: String,
    val id: String,
    val status: String,
    val rate: Int? = null,
)
