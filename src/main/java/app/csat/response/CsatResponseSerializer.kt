/*
 * Converts TripSummary to and from a two-element structure, handing the "question" element to
 * QuestionSerializer and the "success" element to SuccessSerializer. Decoding reads element
 * indices from the decoder until it reports -1, keeps each decoded value and sets a presence bit
 * for it, then passes the bit mask and both values to the TripSummary constructor. Encoding writes
 * place as element 0 and route as element 1, in that order, between beginStructure and
 * endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.csat.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CsatResponseSerializer : GeneratedSerializer<TripSummary> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.csat.data.response.CsatResponse", this, 2).apply {
            addElement("question", false)
            addElement("success", false)
        }

    override fun deserialize(decoder: Decoder): TripSummary {
        val str = decoder.beginStructure(descriptor)
        str.decodeSequentially()
        var route: Route? = null
        var reading = true
        var place: Place? = null
        // bit mask of the elements that were read
        var seen = 0
        // Elements arrive in whatever order the decoder reports them; for input holding only
        // question, the loop sees 0 then -1, so seen ends as 1 and route stays null.
        while (reading) {
            val index = str.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    place = str.decodeSerializableElement(descriptor, 0, QuestionSerializer, place)
                    seen = seen or 1
                }
                1 -> {
                    route = str.decodeSerializableElement(descriptor, 1, SuccessSerializer, route)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        str.endStructure(descriptor)
        return TripSummary(seen, place, route)
    }

    override fun serialize(encoder: Encoder, value: TripSummary) {
        val summary = value
        val selfName = encoder.beginStructure(descriptor)
        selfName.encodeSerializableElement(descriptor, 0, QuestionSerializer, summary.place)
        selfName.encodeSerializableElement(descriptor, 1, SuccessSerializer, summary.route)
        selfName.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(QuestionSerializer, SuccessSerializer)
    }

}
