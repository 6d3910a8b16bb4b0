package basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hint and price have no defaults, so both keys must appear in input, even as null.
 */
@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.models.PaidDeliveryDto")
internal data class PaidDeliveryDto(
    val hint: String?,
    val price: Int?,
    val highload: Boolean? = null,
    val settings: List<String>? = null,
    @SerialName("delivery_assistance") val deliveryAssistance: DeliveryAssistance? = null,
    @SerialName("load_status") val loadStatus: String? = null,
    @SerialName("delivery_hint") val deliveryHint: DeliveryHint? = null
) {
    /**
     * If present, icon and description are both required and non-null.
     */
    @Serializable
    @SerialName("ru.veldarex.feature.basket.impl.data.models.PaidDeliveryDto.DeliveryAssistance")
    data class DeliveryAssistance(
        val icon: String,
        val description: String
    )
}
