// PluginGeneratedSerialDescriptor, the primitive and list serializers, UnknownFieldException and
// EmptyList are internal to kotlinx.serialization and the standard library.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only hint and price lack defaults, so decoding fails when either key is missing unless the Json
 * configuration treats absent nullable keys as null; the other five properties fall back to null.
 */
@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.models.PaidDeliveryDto")
public data class PaidDeliveryDto(
    @SerialName("hint")
    val hint: String?,
    @SerialName("price")
    val price: Int?,
    @SerialName("highload")
    val highload: Boolean? = null,
    @SerialName("settings")
    val settings: List<PaySettingDto>? = null,
    @SerialName("delivery_assistance")
    val deliveryAssistance: DeliveryAssistance? = null,
    @SerialName("load_status")
    val loadStatus: String? = null,
    @SerialName("delivery_hint")
    val deliveryHint: DeliveryHint? = null,
) {
    /**
     * Sets hint to an empty string and the last three properties to null, and needs a non-null
     * settings list.
     */
    public constructor(price: Int?, highload: Boolean?, settings: List<PaySettingDto>) : this("", price,
            highload, settings, null, null, null)

    /**
     * Both fields are non-null with no defaults, so an assistance object missing either key fails
     * to decode.
     */
    @Serializable
    @SerialName("ru.veldarex.feature.basket.impl.data.models.PaidDeliveryDto.DeliveryAssistance")
    data class DeliveryAssistance(
        val icon: String,
        val description: String
    )

    public companion object {
        // The seven slots follow the constructor property order, and only index 3 (settings) holds
        // a serializer, a list serializer over PaySettingDtoSerializer; @JvmField exposes the
        // array as a static field on PaidDeliveryDto.
        @JvmField
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null,
                ArrayListSerializer(PaySettingDtoSerializer), null, null, null)
    }
}
