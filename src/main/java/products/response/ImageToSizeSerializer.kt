/*
 * Converts ImageToSize to and from a structure of four optional string elements: large, medium,
 * small and background. Descriptor index, property and child serializer line up one to one.
 * serialize writes only the elements that the format wants or that are non-null. deserialize reads
 * keys in any order into locals, keeps a bit field of the ones seen, and builds the result through
 * ImageToSize's bit-field constructor. childSerializers lists four nullable String serializers in
 * the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ImageToSizeSerializer : GeneratedSerializer<ImageToSize> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.veldarex.feature.products.impl.data.response.SuperGroupsAttrs.RowItem.ImageToSize",
            this,
            4
        ).apply {
            // true marks each element optional, so an empty object decodes with no bits set and
            // all four locals still null.
            addElement("large", true)
            addElement("medium", true)
            addElement("small", true)
            addElement("background", true)
        }

    override fun serialize(encoder: Encoder, value: ImageToSize) {
        encoder.beginStructure(descriptor).apply {
            // Under default settings a null value is skipped. If the format encodes defaults, the
            // value is written as an explicit null instead.
            if (shouldEncodeElementDefault(descriptor, 0) || value.large != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.large)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.medium != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.medium)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.small != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.small)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.background != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.background)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ImageToSize {
        return decoder.beginStructure(descriptor).run {
            var large: String? = null
            var bitField: Int = 0x0
            var medium: String? = null
            var small: String? = null
            var background: String? = null
            decodeSequentially()

            // Loops until DECODE_DONE. For example, input holding only small set to a.png leaves
            // bitField at 0x4 and passes null, null, a.png and null to the constructor in that
            // order.
            deco@ while (true) {
                val index = decodeElementIndex(descriptor)

                // Indices 0 to 3 set bit 1 shl index, and a repeated key sets the same bit again.
                // Any other index throws UnknownFieldException before endStructure is reached.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@deco
                    0 -> large = decodeNullableSerializableElement(descriptor, 0, String.serializer(), large).also { bitField = bitField or 0x1 }
                    1 -> medium = decodeNullableSerializableElement(descriptor, 1, String.serializer(), medium).also { bitField = bitField or 0x2 }
                    2 -> small = decodeNullableSerializableElement(descriptor, 2, String.serializer(), small).also { bitField = bitField or 0x4 }
                    3 -> background = decodeNullableSerializableElement(descriptor, 3, String.serializer(), background).also { bitField = bitField or 0x8 }
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // The bit field tells which elements were present
            ImageToSize(bitField, large, medium, small, background)
        }
    }

    /**
     * The generated descriptor looks up each element's descriptor in this array by index, so its
     * order must follow the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

}
