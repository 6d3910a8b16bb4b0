/*
 * Models the basket payload as an immutable value with nineteen nullable properties, all
 * defaulting to null except needAddressComment, which defaults to false. BasketDtoSerializer
 * addresses each property by its constructor position and takes the list serializers from the
 * companion array, so property order, serializer indices and that array must change together.
 */
package basket

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = BasketDtoSerializer::class)
data class BasketDto(
    val orderSum: Float? = null,
    val basketCalories: Int? = null,
    val bonusAmount: Int? = null,
    val checkout: List<String>? = null,
    val data: String? = null,
    val deliveryTime: Int? = null,
    val fullAmount: Int? = null,
    val amountWithoutDiscount: Int? = null,
    val items: List<BasketItemDto>? = null,
    val paidDelivery: PaidDeliveryDto? = null,
    val todayCalories: Int? = null,
    val appliancesNumber: Int? = null,
    val discountAmount: Int? = null,
    val desc: String? = null,
    val discounts: List<BasketDiscountDto>? = null,
    val bonusesAccumulate: Int? = null,
    val bonusesAccumulateDisplay: String? = null,
    val bonusesBadgeImage: String? = null,
    val needAddressComment: Boolean? = false,
) {
    /**
     * Entries 3, 8 and 14 line up with checkout, items and discounts; the serializer casts them
     * without checks, so a shifted entry fails only at run time.
     */
    companion object {
        // list serializers by element index; null where the element has no list type
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, ListSerializer(String.serializer()), null, null, null, null,
            ListSerializer(BasketItemDtoSerializer), null, null, null, null, null,
            ListSerializer(BasketDiscountDtoSerializer), null, null, null, null,
        )
    }
}
