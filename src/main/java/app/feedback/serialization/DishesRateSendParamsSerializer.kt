// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object DishesRateSendParamsSerializer : GeneratedSerializer<DishesRateSendParamsDto> {
    /**
     * Five elements in the order the encode and decode branches use them; the property id travels
     * as "meta_item_id", orderId as "order_id", and only "rate" is flagged optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.feedback.impl.data.models.DishesRateSendParamsDto", this, 5).apply {
        addElement("order_id", false)
        addElement("comment", false)
        addElement("meta_item_id", false)
        addElement("status", false)
        addElement("rate", true)
    }

    override fun serialize(encoder: Encoder, value: DishesRateSendParamsDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.orderId)
        compositeOutput.encodeStringElement(descriptor, 1, value.comment)
        compositeOutput.encodeStringElement(descriptor, 2, value.id)
        compositeOutput.encodeStringElement(descriptor, 3, value.status)
        // rate is written when the format asks for defaults or when it is non-null; with a format
        // that omits defaults, a null rate leaves the key out entirely, so readers must treat a
        // missing rate as null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.rate != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.rate)
        }

        compositeOutput.endStructure(descriptor)
    }

    /**
     * Index order must match the descriptor: four non-null strings, then a nullable Int for rate,
     * so the format can describe or pre-check each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): DishesRateSendParamsDto = decoder.decodeStructure(descriptor) {
        // seen records which elements were decoded, one bit per index: 1 order_id, 2 comment, 4
        // meta_item_id, 8 status, 16 rate.
        var seen = 0
        var orderId: String? = null
        var comment: String? = null
        var id: String? = null
        var status: String? = null
        var rate: Int? = null

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    orderId = decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    comment = decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    id = decodeStringElement(descriptor, i)
                    seen = seen or 4
                }
                3 -> {
                    status = decodeStringElement(descriptor, i)
                    seen = seen or 8
                }
                4 -> {
                    // rate accepts an explicit null as well as a number, and its bit is set either
                    // way, although the required-field check ignores that bit.
                    rate = decodeNullableSerializableElement(descriptor, i, Int.serializer(), rate)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // the first four elements are required, "rate" is optional
        if ((seen and 15) != 15) {
            // Only the low four bits count, so rate never affects this check. With order_id,
            // comment and meta_item_id but no status, seen is 1+2+4 = 7 and 7 and 15 is 7, so this
            // throws; if rate is also present, seen is 23 and the result is still 7.
            throwMissingFieldException(seen, 15, descriptor)
        }

        // The non-null assertions hold because bits 1, 2, 4 and 8 are proven set above; rate stays
        // null when its key was absent.
        DishesRateSendParamsDto(
            orderId = orderId!!,
            comment = comment!!,
            id = id!!,
            status = status!!,
            rate = rate,
        )
    }
}
