// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Forms the outermost level of the geocode nesting: RootWrapper's root goes to the "response"
 * element and is handled by GeocodeResponseResponseSerializer, which hands its own content to
 * GeoObjectCollectionSerializer. A single decode call on this object therefore walks response,
 * then GeoObjectCollection, then featureMember.
 */
object GeocodeResponseSerializer : GeneratedSerializer<RootWrapper> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse",
        this,
        1
    ).apply {
        // false marks "response" as not optional in the descriptor; it is the only element, at
        // index 0.
        addElement("response", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: RootWrapper
    ) {
        val composite = encoder.beginStructure(descriptor)
        // A null root is still written at index 0 as an explicit null.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            GeocodeResponseResponseSerializer,
            value.root
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RootWrapper {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // root stays null and bitMask0 stays 0 when "response" is missing from the input.
        var root: CatalogWrapper? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Bit 1 is set before the nested read, and the current root is passed as the
                    // previous value.
                    bitMask0 = bitMask0 or 1
                    root = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        GeocodeResponseResponseSerializer,
                        root
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask comes first, followed by root.
        return RootWrapper(
            bitMask0,
            root
        )
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // The single entry is the nullable form of the serializer used at index 0 in both
        // serialize and deserialize.
        return arrayOf(
            GeocodeResponseResponseSerializer.nullable,
        )
    }
}
