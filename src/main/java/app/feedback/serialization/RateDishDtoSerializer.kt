// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RateDishDtoSerializer : GeneratedSerializer<RateDishDto> {
    /**
     * Four required elements; orderId travels as "order_id", and the other names match their
     * properties.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.feedback.impl.data.models.RateDishDto", this, 4).apply {
        addElement("id", false)
        addElement("order_id", false)
        addElement("image", false)
        addElement("title", false)
    }

    override fun serialize(encoder: Encoder, value: RateDishDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Elements are written in descriptor order with primitive encoders; id is a number, unlike
        // the string ids used in the send parameters.
        compositeOutput.encodeIntElement(descriptor, 0, value.id)
        compositeOutput.encodeStringElement(descriptor, 1, value.orderId)
        compositeOutput.encodeStringElement(descriptor, 2, value.image)
        compositeOutput.encodeStringElement(descriptor, 3, value.title)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Index order must follow the descriptor: an Int serializer for id, then three String
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RateDishDto = decoder.decodeStructure(descriptor) {
        // seen gets bit 1 for id, 2 for order_id, 4 for image and 8 for title, so a complete
        // object sums to 15.
        var seen = 0
        var id: Int? = null
        var orderId: String? = null
        var image: String? = null
        var title: String? = null

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The id local is nullable only so that an absent key can be told apart;
                    // decodeIntElement itself returns a plain Int.
                    id = decodeIntElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    orderId = decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    image = decodeStringElement(descriptor, i)
                    seen = seen or 4
                }
                3 -> {
                    title = decodeStringElement(descriptor, i)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // all four elements are required
        if ((seen and 15) != 15) {
            // Any missing key clears its bit. With id, order_id and title but no image, seen is
            // 1+2+8 = 11 and 11 and 15 is 11, not 15, so this throws a missing-field exception.
            throwMissingFieldException(seen, 15, descriptor)
        }

        // Each non-null assertion is backed by the bitmask check above, which proves all four
        // elements were decoded.
        RateDishDto(
            id = id!!,
            orderId = orderId!!,
            image = image!!,
            title = title!!,
        )
    }
}
