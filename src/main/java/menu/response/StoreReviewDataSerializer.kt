/*
 * Encodes and decodes StoreReviewResponse.Data as an object of four required strings: id,
 * banner_text, comment_text and button_done. Writing emits all four in index order. Reading
 * accepts them in any order and records each key it sees as a bit in a mask. It fails with a
 * missing-field error unless every bit is set before the Data is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoreReviewDataSerializer : GeneratedSerializer<StoreReviewResponse.Data> {
    /**
     * The false argument marks each element required, and the bit checked for each after decoding
     * follows this same index order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.StoreReviewResponse.Data", StoreReviewDataSerializer, 4).apply {
            addElement("id", false)
            addElement("banner_text", false)
            addElement("comment_text", false)
            addElement("button_done", false)
        }

    override fun serialize(encoder: Encoder, value: StoreReviewResponse.Data) {
        val obj = value
        val s = descriptor
        val output = encoder.beginStructure(s)
        // All four properties are written unconditionally with encodeStringElement, so no default
        // or null check applies on output.
        output.encodeStringElement(s, 0, obj.id)
        output.encodeStringElement(s, 1, obj.bannerText)
        output.encodeStringElement(s, 2, obj.commentText)
        output.encodeStringElement(s, 3, obj.buttonDone)
        output.endStructure(s)
    }

    override fun deserialize(decoder: Decoder): StoreReviewResponse.Data {
        val s = descriptor
        val input = decoder.beginStructure(s)
        input.decodeSequentially()
        // Bit n stands for element n: id sets 1, banner_text 2, comment_text 4, button_done 8, so
        // all four together give 15; an input holding only id and comment_text ends with seen = 5.
        var seen = 0
        var id: String? = null
        var banner: String? = null
        var comment: String? = null
        var done: String? = null
        loop@ while (true) {
            when (val i = input.decodeElementIndex(s)) {
                -1 -> break@loop
                0 -> {
                    id = input.decodeStringElement(s, 0)
                    seen = seen or 1
                }
                1 -> {
                    banner = input.decodeStringElement(s, 1)
                    seen = seen or 2
                }
                2 -> {
                    comment = input.decodeStringElement(s, 2)
                    seen = seen or 4
                }
                3 -> {
                    done = input.decodeStringElement(s, 3)
                    seen = seen or 8
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        input.endStructure(s)
        // all four elements are required
        if ((seen and 15) != 15) {
            // The call compares seen against the required mask 15 and names the absent elements
            // from the descriptor; with seen = 5 those are banner_text and button_done.
            throwMissingFieldException(seen, 15, s)
        }
        // Past the mask check all four variables have been assigned from decodeStringElement, so
        // the !! assertions hold.
        return StoreReviewResponse.Data(id!!, banner!!, comment!!, done!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())
}
