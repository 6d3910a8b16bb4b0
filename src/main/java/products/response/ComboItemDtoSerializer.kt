/*
 * Maps ComboItemDto to and from three optional elements: meta_item_id, is_selected and button. On
 * encoding, each field is written only when it is non-null or when the encoder asks for defaults,
 * so a format that omits defaults drops null fields. Decoding accepts the elements in any order,
 * leaves absent ones null and keeps no presence mask, since no key is required. Indices 0, 1 and 2
 * must mean the same field in the descriptor, both methods and childSerializers.
 */
package products.response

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ComboItemDtoSerializer : GeneratedSerializer<ComboItemDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ru.veldarex.feature.products.impl.data.response.ComboResponse.ComboItemDto"
    ) {
        element("meta_item_id", Int.serializer().nullable.descriptor, isOptional = true)
        element("is_selected", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("button", ButtonDtoSerializer.nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ComboItemDto) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: for ComboItemDto(metaItemId = 5) and an encoder that skips defaults, only
        // meta_item_id is written, and is_selected and button are left out.
        val encodeDefault = composite.shouldEncodeElementDefault(descriptor, 0)
        if (encodeDefault || value.metaItemId != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.metaItemId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.isSelected != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.isSelected)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.button != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, ButtonDtoSerializer, value.button)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ComboItemDto {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        composite.decodeSequentially()

        var index: Int
        // done acts as a 1/0 flag. The loop ends only when decodeElementIndex returns -1 for the
        // end of the structure.
        var done = 1

        var metaItemId: Int? = null
        var isSelected: Boolean? = null
        var button: ButtonDto? = null

        while (done != 0) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = 0
                0 -> {
                    // A key whose value is null stores null, which gives the same result as the
                    // key being absent.
                    metaItemId = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), metaItemId)
                }

                1 -> {
                    isSelected = composite.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isSelected)
                }

                2 -> {
                    button = composite.decodeNullableSerializableElement(descriptor, 2, ButtonDtoSerializer, button)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        composite.endStructure(descriptor)
        // The arguments are positional, so they must stay in the constructor order metaItemId,
        // isSelected, button.
        return ComboItemDto(metaItemId, isSelected, button)
    }

    /**
     * Listed in descriptor index order, with nullable wrappers that match the nullable element
     * descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        ButtonDtoSerializer.nullable,
    )
}
