/*
 * Converts a DeliveryHint to and from a structure of three required string elements: icon, title
 * and hint, at indices 0, 1 and 2. Encoding writes all three in index order. Decoding accepts them
 * in any order and sets one bit in a mask for each. After endStructure it throws unless all three
 * bits are set. The descriptor is built from childSerializers(), so both must keep the same
 * element order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeliveryHintSerializer : GeneratedSerializer<DeliveryHint> {
    /**
     * Every element is required, so a structure missing any of the three keys fails to decode.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "ru.veldarex.feature.products.impl.data.response.DeliveryHint",
    ) {
        val serializers = childSerializers()
        element("icon", serializers[0].descriptor, isOptional = false)
        element("title", serializers[1].descriptor, isOptional = false)
        element("hint", serializers[2].descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: DeliveryHint) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.icon)
        output.encodeStringElement(descriptor, 1, value.title)
        output.encodeStringElement(descriptor, 2, value.hint)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): DeliveryHint {
        // Bit 0 marks icon, bit 1 marks title and bit 2 marks hint. Each bit is set right after
        // the matching string is read.
        var seen: Int = 0
        var icon: String? = null
        var title: String? = null
        var hint: String? = null
        val input = decoder.beginStructure(descriptor)
        // The decodeSequentially() result is ignored, so the loop below always handles the
        // elements in input order.
        when (input.decodeSequentially()) {
            else -> {
                // decode fields in any order
                var reading: Boolean = true
                while (reading) {
                    // -1 ends the loop. If a key appears twice, the later string replaces the
                    // earlier one.
                    when (val index = input.decodeElementIndex(descriptor)) {
                        -1 -> {
                            // all elements were parsed
                            reading = false
                        }

                        0 -> {
                            icon = input.decodeStringElement(
                                descriptor,
                                0,
                            ).also {
                                seen = seen or 0b00000001
                            }
                        }

                        1 -> {
                            title = input.decodeStringElement(
                                descriptor,
                                1,
                            ).also {
                                seen = seen or 0b00000010
                            }
                        }

                        2 -> {
                            hint = input.decodeStringElement(
                                descriptor,
                                2,
                            ).also {
                                seen = seen or 0b00000100
                            }
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The structure is closed before the mask check, so the check runs only after every
        // element has been read.
        input.endStructure(descriptor)
        // all three fields are required
        if ((seen and 0b00000111) != 0b00000111) {
            // Example: input with icon and title but no hint gives seen = 0b011. That is not
            // 0b111, so this throws and reports hint as missing.
            throwMissingFieldException(seen, 0b00000111, descriptor)
        }
        // The !! operators are safe from failure at this point, since each bit is set only after
        // its variable holds a non-null decoded string.
        return DeliveryHint(
            icon = icon!!,
            title = title!!,
            hint = hint!!,
        )
    }
}
