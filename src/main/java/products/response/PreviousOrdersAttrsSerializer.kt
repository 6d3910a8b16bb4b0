/*
 * Converts OptionalPayload to and from a one-element structure whose serial name is
 * PreviousOrdersAttrs, passing the single line element to PreviousOrdersLineSerializer. serialize
 * omits the element when the payload is null, unless the format encodes defaults. deserialize
 * loops over element indexes, sets bit 1 of the mask when line appears, and passes mask and value
 * positionally to the OptionalPayload constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object PreviousOrdersAttrsSerializer : GeneratedSerializer<OptionalPayload> {
    /**
     * The descriptor names the target PreviousOrdersAttrs while the class handled here is
     * OptionalPayload, and the element key line maps to the payload property.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.PreviousOrdersAttrs", this, 1).apply {
        addElement("line", true)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: OptionalPayload) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.payload != null) {
            output.encodeNullableSerializableElement(descriptor, 0, PreviousOrdersLineSerializer, value.payload)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OptionalPayload {
        val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
        var local0: PreviousOrdersLine? = null
        var index: Int = 0
        // Elements are always read by index; the sequential mode is queried but not used.
        input.decodeSequentially()
        while (true) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, PreviousOrdersLineSerializer, local0)
                    bitMask0 = bitMask0 or 1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Input with no elements ends with mask 0 and a null payload; input with line present
        // gives mask 1.
        return OptionalPayload(bitMask0, local0)
    }

    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(
                PreviousOrdersLineSerializer.nullable,
            )
    }
}
