// PluginGeneratedSerialDescriptor, StringSerializer and UnknownFieldException are internal to
// kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes an OrderWrapper as a structure with one element, "GeoObject", whose content
 * goes to and from the order property through GeoObjectSerializer in both directions.
 */
object FeatureMemberItemSerializer : GeneratedSerializer<OrderWrapper> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse."
                + "Response.GeoObjectCollection.FeatureMemberItem",
        this,
        1
    ).apply {
        // Index 0 is the only element; false marks it as not optional in the descriptor, and
        // childSerializers() holds one matching entry for it.
        addElement("GeoObject", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: OrderWrapper
    ) {
        val composite = encoder.beginStructure(descriptor)
        // Because the nullable element call is used, a null order is still written at index 0 as
        // an explicit null rather than being left out.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            GeoObjectSerializer,
            value.order
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderWrapper {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var order: Address? = null
        var reading = true
        while (reading) {
            // Any index other than -1 or 0 ends the read with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Bit 1 records that index 0 was read; if the input has no "GeoObject"
                    // element, the mask stays 0 and OrderWrapper receives order as null.
                    bitMask0 = bitMask0 or 1
                    // The current order is passed as the previous value, so a format that merges a
                    // repeated element can build on it; on the first read it is null.
                    order = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        GeoObjectSerializer,
                        order
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask goes first, before the decoded value, in the constructor call.
        return OrderWrapper(
            bitMask0,
            order
        )
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            GeoObjectSerializer.nullable,
        )
    }
}
