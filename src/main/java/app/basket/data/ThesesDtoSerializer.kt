// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.data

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

/**
 * This serializer is attached to ThesesDto, with title as element 0 and text as element 1. The
 * descriptor, childSerializers, the encode checks and the decode branches all share that order, so
 * reordering one means reordering all.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ThesesDtoSerializer : GeneratedSerializer<ThesesDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.basket.impl.data.repositories.ThesesDto") {
            element("title", String.serializer().nullable.descriptor, isOptional = true)
            element("text", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun serialize(
        encoder: Encoder,
        value: ThesesDto,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each field is checked on its own. With default Json settings, ThesesDto(title = "a")
        // encodes as {"title":"a"} and drops the null text.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.title != null
        ) {
            // A null title reaches this call only when defaults are encoded. In that case
            // encodeNullableSerializableElement writes the null itself, so the non-nullable
            // String.serializer() is never given a null.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) ||
            value.text != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ThesesDto {
        // Both start null, so any key left out of the input keeps the data class default.
        var title: String? = null
        var text: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // The result is ignored: elements are always read by index below.
        compositeDecoder.decodeSequentially()

        // Keys can come in either order. For {"text":"b","title":"a"}, the loop sees index 1, then
        // 0, and ends as ThesesDto("a", "b"). -1 stops the loop, and any other index throws
        // UnknownFieldException.
        main@while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
                title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
            }

            1 -> {
                text = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
            }

            -1 -> break@main
            else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Positional arguments follow the constructor order: title, then text.
        return ThesesDto(title, text)
    }
}
