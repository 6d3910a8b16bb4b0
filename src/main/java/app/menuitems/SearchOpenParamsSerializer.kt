/*
 * Encodes and decodes SearchOpenParams as a two-element structure, with root at index 0 and
 * superGroupTitle at index 1, both nullable strings. Serialization writes both elements in index
 * order. Deserialization loops over element indices until DECODE_DONE and sets a mask bit for each
 * element it reads. It fails if either element is absent, even though both fields may hold null.
 * The file-level suppression gives access to the library-internal missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.menuitems

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object SearchOpenParamsSerializer : KSerializer<SearchOpenParams> {

    /**
     * Formats that record type names emit this serial name string.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.menu.impl.ui.search.SearchOpenParams") {
            element<String?>("root")
            element<String?>("superGroupTitle")
        }

    override fun serialize(encoder: Encoder, value: SearchOpenParams) {
        encoder.beginStructure(descriptor).apply {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.root)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.superGroupTitle)
        }.endStructure(descriptor)
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SearchOpenParams {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        var root: String? = null
        var superGroup: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        while (true) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // If an element appears twice, it is decoded again and the later value wins.
                    root = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), root)
                    seen = seen or 1
                }
                1 -> {
                    superGroup = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), superGroup)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Bit 1 marks root and bit 2 marks superGroupTitle. For example, input with only root
        // gives seen=1, and 1 and 3 is 1, not 3, so the missing-field error is thrown.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SearchOpenParams(root, superGroup)
    }

}
