/*
 * Converts a SuperGroupDto to and from four optional nullable elements: banners, lines,
 * layout_type and position_group_id, at indices 0 to 3. The serializer for lines comes from index
 * 1 of SuperGroupDto.childSerializers. childSerializers, serialize and deserialize each read that
 * entry again. Banners, the layout type and the group id use fixed serializers. Encoding skips
 * null values unless the format encodes defaults. Decoding leaves any absent element null and has
 * no missing-field check, so an empty structure yields a SuperGroupDto with all four properties
 * null.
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
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SuperGroupDtoSerializer : GeneratedSerializer<SuperGroupDto> {
    /**
     * Element descriptors come from childSerializers() by index, so the two must list the same
     * four elements in the same order. All four elements are optional.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "ru.veldarex.feature.products.impl.data.response.SuperGroupDto",
    ) {
        val serializers = childSerializers()
        element("banners", serializers[0].descriptor, isOptional = true)
        element("lines", serializers[1].descriptor, isOptional = true)
        element("layout_type", serializers[2].descriptor, isOptional = true)
        element("position_group_id", serializers[3].descriptor, isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 1 of the companion's array is used. It is cast to a list serializer and
        // wrapped as nullable, so the descriptor for lines allows null.
        val childSerializers = SuperGroupDto.childSerializers
        // Index 0 is BannerDtoSerializer.nullable, so banners is a single BannerDto, not a list.
        return arrayOf(
            BannerDtoSerializer.nullable,
            (childSerializers[1] as KSerializer<List<*>>).nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SuperGroupDto) {
        val output = encoder.beginStructure(descriptor)
        // This is the same source that childSerializers() uses for index 1, so the descriptor and
        // the written lines come from one list serializer.
        val serializers = SuperGroupDto.childSerializers
        // A null banners value is omitted when the format does not encode defaults. When it does,
        // an explicit null is written under index 0.
        if (
            output.shouldEncodeElementDefault(descriptor, 0) ||
            value.banners != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                BannerDtoSerializer,
                value.banners,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 1) ||
            value.lines != null
        ) {
            // The non-nullable list serializer is passed, and encodeNullableSerializableElement
            // handles a null lines value itself.
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1] as KSerializer<List<*>>,
                value.lines,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 2) ||
            value.layoutType != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.layoutType,
            )
        }
        // Example: positionGroupId = 7 is always written as element 3. positionGroupId = null is
        // written only if shouldEncodeElementDefault returns true for index 3.
        if (
            output.shouldEncodeElementDefault(descriptor, 3) ||
            value.positionGroupId != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                Int.serializer(),
                value.positionGroupId,
            )
        }
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SuperGroupDto {
        // All four start as null, which is also the final value for any element the input lacks.
        var banners: BannerDto? = null
        var lines: List<*>? = null
        var layoutType: String? = null
        var positionGroupId: Int? = null
        val serializers = SuperGroupDto.childSerializers
        val input = decoder.beginStructure(descriptor)
        // The decodeSequentially() result is not used, so the index loop always runs and the keys
        // may come in any order.
        when (input.decodeSequentially()) {
            else -> {
                // decode fields in any order
                var reading: Boolean = true
                while (reading) {
                    when (val index = input.decodeElementIndex(descriptor)) {
                        -1 -> {
                            // all elements were parsed
                            reading = false
                        }

                        0 -> {
                            // Each branch passes the value read so far back as the previous value.
                            // A repeated key leaves the later decode result in the variable.
                            banners = input.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                BannerDtoSerializer,
                                banners,
                            )
                        }

                        1 -> {
                            lines = input.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                serializers[1] as KSerializer<List<*>>,
                                lines,
                            )
                        }

                        2 -> {
                            layoutType = input.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                String.serializer(),
                                layoutType,
                            )
                        }

                        3 -> {
                            positionGroupId = input.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                Int.serializer(),
                                positionGroupId,
                            )
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // The cast lines as List<Nothing>? is unchecked and only satisfies the constructor's type.
        // The element types are whatever serializers[1] produced and are not verified here.
        return SuperGroupDto(
            banners = banners,
            lines = lines as List<Nothing>?,
            layoutType = layoutType,
            positionGroupId = positionGroupId,
        )
    }
}
