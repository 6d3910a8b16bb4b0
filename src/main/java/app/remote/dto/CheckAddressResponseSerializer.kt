// PluginGeneratedSerialDescriptor, the primitive serializers and UnknownFieldException are internal
// to kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps LinkInfo to three elements. Indexes 0, 1 and 2 follow the order of the addElement calls
 * below. The write order, the read cases, the bit positions and the entries of childSerializers()
 * must all keep that order.
 */
object CheckAddressResponseSerializer : GeneratedSerializer<LinkInfo> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.CheckAddressResponse",
        this,
        3
    ).apply {
        addElement("status", false)
        addElement("message", false)
        // Only this element is registered with true. The encoder below also treats only this
        // element as one it may skip.
        addElement("delivery_time", true)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: LinkInfo
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(
            descriptor,
            0,
            value.url
        )
        composite.encodeStringElement(
            descriptor,
            1,
            value.title
        )
        // The optional element is written only when it is set or defaults must be encoded
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.width != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                IntSerializer,
                value.width
            )
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LinkInfo {
        // Bit i is set when element i was read. For example, a payload with only status and
        // message gives 3 (1|2), and width stays null.
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var url: String? = null
        var title: String? = null
        var width: Int? = null
        var reading = true
        while (reading) {
            // -1 ends the loop, and any other index outside 0..2 throws kotlinx.serialization.UnknownFieldException with that index.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    url = composite.decodeStringElement(
                        descriptor,
                        0
                    )
                }

                1 -> {
                    bitMask0 = bitMask0 or 2
                    title = composite.decodeStringElement(
                        descriptor,
                        1
                    )
                }

                2 -> {
                    bitMask0 = bitMask0 or 4
                    width = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        width
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        return LinkInfo(
            bitMask0,
            url,
            title,
            width
        )
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            IntSerializer.nullable,
        )
    }
}
