package basket

import kotlinx.serialization.KSerializer

/**
 * The serializer that BasketDto's paid_delivery element uses: PaidDeliveryDto's own generated one.
 */
object PaidDeliveryDtoSerializer : KSerializer<PaidDeliveryDto> by PaidDeliveryDto.serializer()
