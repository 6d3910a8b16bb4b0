/*
 * Converts ThemedColors to and from a structure of two optional nullable strings: dark at index 0
 * and light at index 1. Encoding writes each non-null value and writes a null one only when the
 * format encodes defaults. Decoding takes the keys in any order and leaves an absent one null.
 * Nothing is required and there is no presence mask, so an empty structure decodes to ThemedColors
 * with both values null.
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
object ThemedColorsSerializer : GeneratedSerializer<ThemedColors> {
    /**
     * Both elements are optional, and their descriptors come from childSerializers() at the same
     * indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "ru.veldarex.feature.products.impl.data.response.ThemedColors",
    ) {
        val serializers = childSerializers()
        element("dark", serializers[0].descriptor, isOptional = true)
        element("light", serializers[1].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: ThemedColors) {
        val output = encoder.beginStructure(descriptor)
        // Example: with dark set, light null and a format that skips defaults, only index 0 is
        // written.
        if (
            output.shouldEncodeElementDefault(descriptor, 0) ||
            value.dark != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.dark,
            )
        }
        // Same rule as for dark: a null light is written only when the format asks for defaults.
        if (
            output.shouldEncodeElementDefault(descriptor, 1) ||
            value.light != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.light,
            )
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ThemedColors {
        // Both start as null, and that is the result for any key missing from the input.
        var dark: String? = null
        var light: String? = null
        val input = decoder.beginStructure(descriptor)
        // The decodeSequentially() result is ignored, and the loop below always reads elements by
        // index.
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
                            // The current value is passed back as the previous value. If dark
                            // appears twice, the later read is kept.
                            dark = input.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                String.serializer(),
                                dark,
                            )
                        }

                        1 -> {
                            light = input.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                light,
                            )
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // An explicit null and a missing key both end up as null here, because nothing records
        // which keys were present.
        return ThemedColors(
            dark = dark,
            light = light,
        )
    }
}
