/*
 * Converts ButtonDto to and from a one-element structure that holds an optional nullable string
 * under the key text. Encoding omits the key when text is null, unless the format encodes
 * defaults. Decoding loops over element indices until it gets -1, accepts only index 0, and builds
 * ButtonDto from whatever it read, so a missing text gives null.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ButtonDtoSerializer : GeneratedSerializer<ButtonDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.ComboResponse.ButtonDto", ButtonDtoSerializer, 1).apply {
        // The element is marked optional, so decoding needs no presence check for it.
        addElement("text", true)
    }
    
    override fun serialize(encoder: Encoder, value: ButtonDto) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.text)
        }
        composite.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): ButtonDto {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var text: String? = null
        var decoding = true
        while (decoding) {
            val i: Int = composite.decodeElementIndex(descriptor)
            // A result of -1 ends the loop, and the structure must then be closed with
            // endStructure before the value is returned.
            if (i == -1) {
                decoding = false
            } else if (i == 0) {
                text = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, text)
            } else {
                throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // If the format delivers index 0 more than once, each read overwrites text, so the last
        // value is the one kept.
        return ButtonDto(text)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
}
