/*
 * Reads and writes an ErrorInfo as a structure of two optional nullable string elements:
 * banner_text at index 0 and banner_title at index 1. Encoding writes errorCode under index 0 and
 * errorText under index 1. A null value is skipped unless the format asks for defaults to be
 * encoded. Decoding fills the two strings in any order and tracks which keys were present in a bit
 * mask. It passes that mask to the ErrorInfo constructor ahead of the two values. No element is
 * required, so an empty structure is accepted.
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
object DishBannerSerializer : GeneratedSerializer<ErrorInfo> {
    /**
     * With isOptional = true, a missing key is not an error; its variable simply stays null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "ru.veldarex.feature.products.impl.data.response.DishesResponse.DishBanner",
    ) {
        val serializers = childSerializers()
        element("banner_text", serializers[0].descriptor, isOptional = true)
        element("banner_title", serializers[1].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: ErrorInfo) {
        val output = encoder.beginStructure(descriptor)
        // Example: if errorCode is null and the format does not encode defaults, index 0 is left
        // out entirely. If errorCode is set, it is written regardless of that setting.
        if (
            output.shouldEncodeElementDefault(descriptor, 0) ||
            value.errorCode != null
        ) {
            // encodeNullableSerializableElement lets an explicit null be written when the default
            // check above passes.
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.errorCode,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 1) ||
            value.errorText != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.errorText,
            )
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ErrorInfo {
        var bannerText: String? = null
        var bannerTitle: String? = null
        // Bit i is set once element i is read; ErrorInfo keeps a field only when its bit is set.
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        // The decodeSequentially() result is ignored, and elements are always read by index in the
        // order the input gives them.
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
                            // An explicit null in the input still sets bit 0. A key that is
                            // present but null therefore gives a different mask from a key that is
                            // absent, even though bannerText is null in both cases.
                            bannerText = input.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                String.serializer(),
                                bannerText,
                            )
                            seen = seen or 1
                        }

                        1 -> {
                            bannerTitle = input.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                bannerTitle,
                            )
                            // Example: input with only banner_title gives seen = 2 and leaves
                            // bannerText null.
                            seen = seen or 2
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // The arguments are positional: the mask comes first, then the values read for index 0 and
        // index 1.
        return ErrorInfo(
            seen,
            bannerText,
            bannerTitle,
        )
    }
}
