// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ButtonDtoSerializer : GeneratedSerializer<ButtonDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.basket.impl.data.repositories.ButtonDto") {
            element("text", String.serializer().descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
        )

    override fun serialize(
        encoder: Encoder,
        value: ButtonDto,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // text is written only if it differs from its default or the format encodes defaults. With
        // default Json settings, ButtonDto("") becomes {}.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.text != ""
        ) {
            compositeEncoder.encodeStringElement(descriptor, 0, value.text)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ButtonDto {
        // Uses the same default as the data class, so input without a text key decodes as if the
        // default had been given.
        var text = ""

        val compositeDecoder = decoder.beginStructure(descriptor)
        // The result is ignored: elements are always read by index below.
        compositeDecoder.decodeSequentially()

        // Loops until decodeElementIndex returns -1 at the end of the object. Keys may arrive in
        // any order, a repeated key keeps the last value, and any other index throws
        // UnknownFieldException.
        main@while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
                text = compositeDecoder.decodeStringElement(descriptor, 0)
            }

            -1 -> break@main
            else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        return ButtonDto(text)
    }
}
