/*
 * Converts ComboGroupDto to and from a two-element structure keyed "title" and "items", both
 * optional and nullable. serialize skips each null field unless the format asks for defaults.
 * deserialize collects whichever keys arrive and builds ComboGroupDto(title, items), with null for
 * any key not seen. The items serializer is taken from slot 1 of ComboGroupDto.childSerializers in
 * all three methods, so that slot must hold a List<ComboItemDto> serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ComboGroupDtoSerializer: GeneratedSerializer<ComboGroupDto> {
    /**
     * Both elements are added with true, so neither is required and an empty object decodes to
     * ComboGroupDto(null, null).
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.ComboResponse.ComboGroupDto", this, 2).apply {
            addElement("title", true)
            addElement("items", true)
        }

    override fun serialize(encoder: Encoder, value: ComboGroupDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val tmp0 = ComboGroupDto.Companion
        val tmp1 = ComboGroupDto.childSerializers
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.items != null) {
            // The cast assumes slot 1 of ComboGroupDto.childSerializers holds a List<ComboItemDto>
            // serializer. Any other serializer there fails at runtime.
            output.encodeNullableSerializableElement(serialDesc, 1, tmp1[1] as KSerializer<List<ComboItemDto>>, value.items)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ComboGroupDto {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val tmp1 = ComboGroupDto.childSerializers
        var tmp3: Int
        var tmp6: String? = null
        var tmp7: List<ComboItemDto>? = null
        input.decodeSequentially()
        var loop = true
        while (loop) {
            tmp3 = input.decodeElementIndex(serialDesc)
            // -1 ends the loop, and an index other than 0 or 1 throws UnknownFieldException.
            if (tmp3 != -1) when (tmp3) {
                0 -> {
                    tmp6 = input.decodeNullableSerializableElement(serialDesc, tmp3, String.serializer(), tmp6)
                }

                1 -> {
                    // The current tmp7 is passed back in, so a repeated "items" key is decoded
                    // with the list read before it.
                    tmp7 = input.decodeNullableSerializableElement(serialDesc, tmp3, tmp1[tmp3] as KSerializer<List<ComboItemDto>>, tmp7)
                }

                else -> throw UnknownFieldException(tmp3)
            } else loop = false
        }
        input.endStructure(serialDesc)
        // The result is built by position: tmp6 becomes title and tmp7 becomes items.
        return ComboGroupDto(tmp6, tmp7)
    }

    /**
     * Both entries are wrapped in nullable to match the nullable fields. Slot 0 of
     * ComboGroupDto.childSerializers is not read, because title uses the built-in String
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0 = ComboGroupDto.childSerializers
        return arrayOf(
            String.serializer().nullable,
            (tmp0[1] as KSerializer<List<ComboItemDto>>).nullable
        )
    }
}
