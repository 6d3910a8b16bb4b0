/*
 * Holds the list of rated dishes returned in a response; the companion's children array supplies
 * the list serializer that DishesRateResponseSerializer reads at index 0.
 */
package app.feedback.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = DishesRateResponseSerializer::class)
data class DishesRateResponseDto(val items: List<RateDishDto>) {
    companion object {
        val children: Array<KSerializer<*>> = arrayOf(ListSerializer(RateDishDtoSerializer))
    }
}
