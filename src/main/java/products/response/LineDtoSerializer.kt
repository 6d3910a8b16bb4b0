/*
 * Converts LineDto to and from a structure of three optional, nullable string elements through
 * kotlinx.serialization's plugin-internal GeneratedSerializer contract. serialize writes an
 * element only when it is non-null or the format asks for default values. deserialize accepts the
 * elements in any order, tracks which ones arrived in a bit mask and hands that mask to LineDto's
 * seen1 constructor. The descriptor's element order fixes the indexes that serialize, deserialize
 * and childSerializers share, so a new element must go in at the same index in all four places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object LineDtoSerializer : GeneratedSerializer<LineDto> {
    /**
     * The true flag marks each element optional, so an absent key is not an error; the serial name
     * source is read into the sourceLink property.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.LineDto", this, 3).apply {
        addElement("image", true)
        addElement("source", true)
        addElement("title", true)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: LineDto) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.image != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.image)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.sourceLink != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.sourceLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.title)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LineDto {
        val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i records that element i was read: image 1, source 2, title 4. Input holding only
        // image and title yields 5.
        var bitMask0: Int = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var index: Int = 0
        // Elements are always read by index; the sequential mode is queried but not used.
        input.decodeSequentially()
        while (true) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    // Passing local0 as the previous value means a key that repeats is simply
                    // decoded again, and the last occurrence is kept.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                    bitMask0 = bitMask0 or 4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return LineDto(seen1 = bitMask0, image = local0, sourceLink = local1, title = local2)
    }

    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
            )
    }
}
