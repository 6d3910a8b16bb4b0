// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import products.response.Data as SearchData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializes SearchData, an import alias of Data, as a structure with two elements. Index 0 is a
 * nullable "comment" string, and index 1 is an "items" list whose serializer is taken from
 * SearchData.childSerializers[1].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SearchDataSerializer : GeneratedSerializer<SearchData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ru.veldarex.feature.products.impl.data.response.SearchResponse.Data"
    ) {
        // The key is required but its value is nullable: the key must appear, yet it may hold
        // null, and decoding counts an explicit null as present.
        element("comment", String.serializer().nullable.descriptor, isOptional = false)
        element("items", SearchData.childSerializers[1].descriptor, isOptional = false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SearchData) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)

        // Written on every call, null or not, because the element is not optional.
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.comment)
        // The unchecked cast to KSerializer<List<*>> lets the shared list serializer accept
        // value.items without naming the element type.
        composite.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = SearchData.childSerializers[1] as KSerializer<List<*>>,
            value = value.items
        )

        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchData {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = SearchData.childSerializers
        composite.decodeSequentially()

        var done = true
        // Bit 0 records comment and bit 1 records items. For example, input with only items leaves
        // mask = 0b10, so the check below throws for comment.
        var mask = 0

        var comment: String? = null
        var items: List<*>? = null

        while (done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> done = false
                0 -> {
                    // An explicit null decodes to null but still sets bit 0, so a comment key
                    // holding null passes the required check.
                    comment = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), comment)
                    mask = mask or 0b00000000_00000000_0000_0000_0000_0001
                }

                1 -> {
                    items =
                        composite.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = childSerializers[1] as KSerializer<List<*>>,
                            previousValue = items,
                        )
                    mask = mask or 0b00000000_00000000_0000_0000_0000_0010
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        composite.endStructure(descriptor)

        // Both "comment" and "items" are required fields
        if ((mask and 0b11) != 0b11) {
            // Reports which of the two bits in 0b11 are absent from mask, using the descriptor's
            // element names.
            throwMissingFieldException(mask, 0b11, descriptor)
        }

        // items is non-null here because bit 1 is set only after it is assigned. The cast to
        // List<Item> is unchecked and relies on childSerializers[1] producing Items.
        return SearchData(
            comment = comment,
            items = items as List<Item>,
        )
    }

    /**
     * The order must match the descriptor: nullable String for comment, then the same list
     * serializer used for items.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SearchData.childSerializers

        return arrayOf(
            String.serializer().nullable,
            childSerializers[1]
        )
    }
}
