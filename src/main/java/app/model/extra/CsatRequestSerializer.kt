// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.extra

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
object CsatRequestSerializer : GeneratedSerializer<SendCsatRequest> {
    /**
     * Index 0 is "rated" and index 1 is "comment", and the encode and decode steps below rely on
     * this order. Both elements are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.csat.data.request.SendCsatRequest", this, 2).apply {
        addElement("rated", false)
        addElement("comment", false)
    }

    override fun serialize(encoder: Encoder, value: SendCsatRequest) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeIntElement(descriptor, 0, value.rated)
        compositeOutput.encodeStringElement(descriptor, 1, value.comment)
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): SendCsatRequest = decoder.decodeStructure(descriptor) {
        // Bit 1 records "rated" and bit 2 records "comment". A repeated key overwrites the value
        // and sets the same bit again.
        var seen = 0
        var rated: Int? = null
        var comment: String? = null

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    rated = decodeIntElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    comment = decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // both elements are required
        if ((seen and 3) != 3) {
            // Reached when either bit is unset. For example, seen = 1 means only "rated" arrived.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The non-null assertions hold because the mask check above passed.
        SendCsatRequest(
            rated = rated!!,
            comment = comment!!,
        )
    }
}
