/*
 * Serializer for GroupButton that keeps the class defaults: title is written only when it differs
 * from the empty string. When decoding, bit 0 of a mask tells an absent title apart from an
 * explicit null. The descriptor, encode steps, decode branches and childSerializers share index 0
 * for title and index 1 for title_colors, and both elements are optional and nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object GroupButtonSerializer : GeneratedSerializer<GroupButton> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.products.impl.data.response.GroupButton") {
            val children = childSerializers()
            element("title", children[0].descriptor, isOptional = true)
            element("title_colors", children[1].descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: GroupButton) {
        val targetDescriptor = descriptor
        val encoder = encoder.beginStructure(targetDescriptor)
        
            // The test compares with "" rather than null, so a null title is still written as
            // null, while "" is dropped unless defaults are requested. Decoding that written null
            // gives back null, not "".
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 0) || value.title != "") encoder.encodeNullableSerializableElement<String>(targetDescriptor, 0, String.serializer(), value.title)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 1) || value.titleColors != null) encoder.encodeNullableSerializableElement<ThemedColors>(targetDescriptor, 1, ThemedColors.serializer(), value.titleColors)

        encoder.endStructure(targetDescriptor)
        
    }

    override fun deserialize(decoder: Decoder): GroupButton {
        var local_title: String? = null
        var local_titleColors: ThemedColors? = null
        // Only title needs a presence bit, because its default is not null. title_colors defaults
        // to null, which is also its starting local value.
        var bitMask0 = 0
    
        val decoder = decoder.beginStructure(descriptor)
        deserialize@while (true) {
            
                when (val decoded = decoder.decodeElementIndex(descriptor)) {
                    -1 -> break@deserialize
                    0 -> {
                        local_title = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local_title)
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    1 -> local_titleColors = decoder.decodeNullableSerializableElement(descriptor, 1, ThemedColors.serializer(), local_titleColors)
                    else -> throw kotlinx.serialization.UnknownFieldException(decoded)
                }
            
        }
        decoder.endStructure(descriptor)
        // An absent title falls back to the empty default; an explicit null is kept.
        return GroupButton(title = if ((bitMask0 and 1) == 0) "" else local_title, titleColors = local_titleColors)
    }

    /**
     * Both entries are nullable, matching the nullable property types and the descriptor's
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable, ThemedColors.serializer().nullable
        )
}
