/*
 * Converts CategoryBadgeDto to and from structured formats, element by element, under three
 * optional keys: text, background_color and text_color. serialize writes a key only when its value
 * is non-null or the encoder is set to encode defaults. deserialize reads the keys in any order
 * into locals that start as null, so an absent key and an explicit null both come back as null.
 * Both directions use element indexes 0 to 2 as fixed by the descriptor, and childSerializers
 * reports a nullable string serializer for each of them.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CategoryBadgeDtoSerializer : GeneratedSerializer<CategoryBadgeDto> {
    /**
     * The element count given here sizes the descriptor and matches the three addElement calls.
     * true marks each element optional, so input without that key still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.CategoryBadgeDto", CategoryBadgeDtoSerializer, 3).apply {
        addElement("text", true)
        addElement("background_color", true)
        addElement("text_color", true)
    }

    override fun serialize(encoder: Encoder, value: CategoryBadgeDto) {
        val output = encoder.beginStructure(descriptor)
        // A null text is skipped unless defaults are encoded, which is harmless because a missing
        // key decodes back to null anyway.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.backgroundColor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.backgroundColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.textColor != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.textColor)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CategoryBadgeDto {
        val input = decoder.beginStructure(descriptor)
        // The result is not used: elements are always read by index
        input.decodeSequentially()
        var text: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var isRunning = true
        while (isRunning) {
            // -1 marks the end of the structure; an index above 2 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isRunning = false
                // The current value goes in as the previous value, so when a key repeats the later
                // string is the one kept.
                0 -> text = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, text)
                1 -> backgroundColor = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, backgroundColor)
                2 -> textColor = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, textColor)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, {"text":"New"} leaves both colors unread and yields CategoryBadgeDto("New",
        // null, null).
        return CategoryBadgeDto(text, backgroundColor, textColor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
}
