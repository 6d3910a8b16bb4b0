package basket

import kotlinx.serialization.KSerializer

/**
 * The serializer that BasketDto's discounts list uses: BasketDiscountDto's own generated one.
 */
object BasketDiscountDtoSerializer : KSerializer<BasketDiscountDto> by BasketDiscountDto.serializer()
