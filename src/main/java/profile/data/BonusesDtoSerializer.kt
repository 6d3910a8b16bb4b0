/*
 * Converts BonusesDto to and from any kotlinx.serialization format by hand, reading bonuses_icon,
 * bonuses_title and structure in whatever order the input gives them and passing each structure
 * entry to BonusesStructureItemDtoSerializer. The descriptor comes from the @Serializer plugin for
 * BonusesDto, so element indices 0, 1 and 2 follow that class's property order and must keep
 * matching it. Decoding starts every field at null, so a missing key leaves that property null.
 * Encoding writes a null property only when the format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Сериализатор для [BonusesDto].
 */
@Serializer(forClass = BonusesDto::class)
internal object BonusesDtoSerializer : KSerializer<BonusesDto> {

    /**
     * Values go into locals as decodeElementIndex reports them, and the DTO is built only after
     * DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): BonusesDto {
        return decoder.decodeStructure(descriptor) {
            // These locals start at null, as BonusesDto's defaults do, so an absent key gives the
            // same value the default constructor would.
            var bonusesIcon: String? = null
            var bonusesTitle: String? = null
            var structure: List<BonusesStructureItemDto>? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> bonusesIcon = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer().nullable,
                        previousValue = bonusesIcon
                    )
                    1 -> bonusesTitle = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer().nullable,
                        previousValue = bonusesTitle
                    )
                    // Each list entry is decoded by BonusesStructureItemDtoSerializer.
                    2 -> structure = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = ListSerializer(BonusesStructureItemDtoSerializer),
                        previousValue = structure
                    )
                    // DECODE_DONE ends the loop, and an index outside 0 to 2 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            BonusesDto(
                bonusesIcon = bonusesIcon,
                bonusesTitle = bonusesTitle,
                structure = structure
            )
        }
    }

    /**
     * Each property is written only if it is non-null or shouldEncodeElementDefault says the
     * format encodes defaults. For example, with a null title and defaults off, the output holds
     * bonuses_icon and structure but no bonuses_title key.
     */
    override fun serialize(encoder: Encoder, value: BonusesDto) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.bonusesIcon != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = String.serializer().nullable,
                    value = value.bonusesIcon
                )
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.bonusesTitle != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = String.serializer().nullable,
                    value = value.bonusesTitle
                )
            }
            // An empty structure list is non-null, so it is always written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.structure != null) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = ListSerializer(BonusesStructureItemDtoSerializer),
                    value = value.structure
                )
            }
        }
    }
}
