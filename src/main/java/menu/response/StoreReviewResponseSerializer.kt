/*
 * Reads and writes StoreReviewResponse as an object whose single required key, store_review, holds
 * the Data object handled by StoreReviewDataSerializer. Decoding tracks that key with a one-bit
 * mask and raises a missing-field error when it never appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoreReviewResponseSerializer : GeneratedSerializer<StoreReviewResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.StoreReviewResponse", StoreReviewResponseSerializer, 1).apply {
            addElement("store_review", false)
        }

    override fun serialize(encoder: Encoder, value: StoreReviewResponse) {
        val c = value
        val s = descriptor
        val output = encoder.beginStructure(s)
        // The nested Data goes straight to StoreReviewDataSerializer, so all four of its strings
        // are always written inside store_review.
        output.encodeSerializableElement(s, 0, StoreReviewDataSerializer, c.storeReview)
        output.endStructure(s)
    }

    override fun deserialize(decoder: Decoder): StoreReviewResponse {
        val s = descriptor
        val input = decoder.beginStructure(s)
        input.decodeSequentially()
        var seen = 0
        var review: StoreReviewResponse.Data? = null
        loop@ while (true) {
            when (val i = input.decodeElementIndex(s)) {
                -1 -> break@loop
                0 -> {
                    // The earlier review is passed as previousValue if the key repeats, and bit 1
                    // records that store_review appeared.
                    review = input.decodeSerializableElement(s, 0, StoreReviewDataSerializer, review)
                    seen = seen or 1
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        input.endStructure(s)
        // "store_review" is required
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, s)
        }
        // This is reached only with bit 1 set, so review has been assigned and !! holds; an input
        // of {} ends in throwMissingFieldException naming store_review instead.
        return StoreReviewResponse(review!!)
    }

    /**
     * The descriptor takes its one child element from this array, which names
     * StoreReviewDataSerializer for store_review.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StoreReviewDataSerializer)
}
