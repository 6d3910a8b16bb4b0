// PluginGeneratedSerialDescriptor, the primitive and list serializers, UnknownFieldException and
// EmptyList are internal to kotlinx.serialization and the standard library.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object PaySettingDtoSerializer : GeneratedSerializer<PaySettingDto> {
    /**
     * Two optional elements; index 0 for amount and 1 for price are shared by serialize,
     * deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.basket.impl.data.models.PaySettingDto",
            this, 2).apply {
        addElement("amount", true)
        addElement("price", true)
    }


    public override fun serialize(encoder: Encoder, `value`: PaySettingDto) {
        val output_ = encoder.beginStructure(descriptor)
        // A null amount is skipped unless the format encodes defaults, so PaySettingDto() writes
        // an empty object unless defaults are encoded.
        if (output_.shouldEncodeElementDefault(descriptor, 0) || value.amount != null) {
            output_.encodeNullableSerializableElement(descriptor, 0, IntSerializer,
                    value.amount)
        }
        if (output_.shouldEncodeElementDefault(descriptor, 1) || value.price != null) {
            output_.encodeNullableSerializableElement(descriptor, 1, IntSerializer,
                    value.price)
        }
        output_.endStructure(descriptor)
    }

    public fun onAttach() {
    }

    public override fun deserialize(decoder: Decoder): PaySettingDto {
        val input_ = decoder.beginStructure(descriptor)
        input_.decodeSequentially()
        // Locals start at the constructor defaults, so a key missing from the input gives null.
        var amount: Int? = null
        var price: Int? = null
        loop@ while (true) {
            // Keys may come in any order; -1 ends the loop, and an index outside 0 and 1 throws
            // UnknownFieldException.
            when (val index_ = input_.decodeElementIndex(descriptor)) {
                // The prior value is handed back, so a repeated amount key is decoded with the
                // earlier result available.
                0 -> amount = input_.decodeNullableSerializableElement(descriptor, 0,
                        IntSerializer, amount)
                1 -> price = input_.decodeNullableSerializableElement(descriptor, 1,
                        IntSerializer, price)
                -1 -> break@loop
                else -> throw UnknownFieldException(index_)
            }
        }
        input_.endStructure(descriptor)
        // Both values pass positionally in constructor order, amount then price.
        return PaySettingDto(amount, price)
    }

    /**
     * Both entries are nullable Int serializers, matching the nullable properties and the
     * descriptor order.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable,
            IntSerializer.nullable)
}
