/*
 * Converts SearchCategoryBadgeDto to and from any kotlinx.serialization format using a
 * three-element descriptor whose indexes 0 to 2 stand for text, background color and text color.
 * Serializing hands all three elements to the encoder, nulls included. Deserializing gathers the
 * elements in whatever order the decoder reports them and tracks which ones appeared in a bit
 * mask. It rejects input that lacks any of the three keys.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The plugin-support serializers and descriptor are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SearchCategoryBadgeDtoSerializer : GeneratedSerializer<SearchCategoryBadgeDto> {
    /**
     * The serial names carry underscores, so backgroundColor is read and written under the key
     * background_color and textColor under text_color; all three elements are non-optional.
     */
    override val descriptor: SerialDescriptor
     = PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.SearchCategoriesResponse.SearchCategoryBadgeDto", SearchCategoryBadgeDtoSerializer, 3).apply {
        addElement("text", false)
        addElement("background_color", false)
        addElement("text_color", false)
    }

    public override fun serialize(encoder: Encoder, value: SearchCategoryBadgeDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Unlike the group's badges, there is no default check here, so a null text or color is
        // still passed to the encoder.
        output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.text)
        output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.backgroundColor)
        output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.textColor)
        output.endStructure(desc)
    }


    override fun deserialize(decoder: Decoder): SearchCategoryBadgeDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        var inputText: String? = null
        var inputBackgroundColor: String? = null
        var inputTextColor: String? = null
        // Bit 1 is text, 2 background color, 4 text color; input with only text and text_color
        // yields 1 or 4 = 5, which fails the check below.
        var seen = 0

        var stateCheck = true
        while (stateCheck) {
            // Each index the decoder returns selects one field; an index outside 0 to 2 throws
            // UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> stateCheck = false
                0 -> {
                    inputText = input.decodeNullableSerializableElement(desc, 0, StringSerializer, inputText)
                    seen = seen or 1
                }
                1 -> {
                    inputBackgroundColor = input.decodeNullableSerializableElement(desc, 1, StringSerializer, inputBackgroundColor)
                    seen = seen or 2
                }
                2 -> {
                    inputTextColor = input.decodeNullableSerializableElement(desc, 2, StringSerializer, inputTextColor)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)

        // all three fields are required; fail if any of them never appeared
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, desc)
            throw NullPointerException()
        }

        return SearchCategoryBadgeDto(inputText, inputBackgroundColor, inputTextColor)
    }



    /**
     * Element serializers in index order, each nullable to match the String? properties.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }
}
