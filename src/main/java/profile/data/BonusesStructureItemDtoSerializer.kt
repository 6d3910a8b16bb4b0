/*
 * Reads and writes BonusesStructureItemDto, whose four optional strings sit at descriptor indices
 * 0 to 3 as buttonText, description, title and type. BonusesDtoSerializer uses this object for
 * every entry of its structure list. Decoding fills locals as elements arrive and builds the item
 * once the decoder reports no more elements. Encoding skips null fields unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The plugin builds descriptor from BonusesStructureItemDto, so the index numbers below have to
 * keep matching that class's property order.
 */
@Serializer(forClass = BonusesStructureItemDto::class)
internal object BonusesStructureItemDtoSerializer : KSerializer<BonusesStructureItemDto> {

    override fun deserialize(decoder: Decoder): BonusesStructureItemDto = decoder.decodeStructure(descriptor){
        var buttonText: String? = null
        var description: String? = null
        var title: String? = null
        var type: String? = null

        // The first index is read before the loop and the next one at the end of each pass. This
        // lets the while condition stop on DECODE_DONE without a break.
        var index = decodeElementIndex(descriptor)
        while (index != CompositeDecoder.DECODE_DONE) {
            when (index) {
                // Passing index rather than a literal makes no difference here, because the when
                // branch has already fixed its value.
                0 -> buttonText = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable,
                    previousValue = buttonText
                )
                1 -> description = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable,
                    previousValue = description
                )
                2 -> title = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable,
                    previousValue = title
                )
                3 -> type = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    deserializer = String.serializer().nullable,
                    previousValue = type
                )
                else -> throw UnknownFieldException(index)
            }
            // Without this re-read the loop would keep decoding the same index forever.
            index = decodeElementIndex(descriptor)
        }
        // Any key the input omitted stays null in the built item.
        BonusesStructureItemDto(
            buttonText = buttonText,
            description = description,
            title = title,
            type = type
        )
    }

    /**
     * encodeStructure returns Unit, which becomes the result of this expression-bodied serialize.
     */
    override fun serialize(encoder: Encoder, value: BonusesStructureItemDto) =
        encoder.encodeStructure(descriptor) {
            // Null fields are omitted unless the format encodes defaults. For example, an item
            // with only title set and defaults off is written with just the element at index 2.
            if (shouldEncodeElementDefault(descriptor, 0) || value.buttonText != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = String.serializer().nullable,
                    value = value.buttonText
                )
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = String.serializer().nullable,
                    value = value.description
                )
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = String.serializer().nullable,
                    value = value.title
                )
            }
            // With all four fields null and defaults off, the item is written as an empty
            // structure.
            if (shouldEncodeElementDefault(descriptor, 3) || value.type != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    serializer = String.serializer().nullable,
                    value = value.type
                )
            }
        }
}
