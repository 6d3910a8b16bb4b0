/*
 * Converts Route to and from a three-element structure of required strings named title, button and
 * image. Encoding writes origin, destination and mode as elements 0, 1 and 2. Decoding reads
 * indices until -1, stores element 0 in destination, 1 in mode and 2 in str, sets bit 1 << index
 * in mask i for each, then calls Route(i, destination, mode, str).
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
import kotlinx.serialization.internal.StringSerializer

object SuccessSerializer : GeneratedSerializer<Route> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.veldarex.feature.csat.data.response.CsatResponse.Success",
            this,
            3
        ).apply {
            addElement("title", false)
            addElement("button", false)
            addElement("image", false)
        }

    override fun serialize(encoder: Encoder, value: Route) {
        val str = value
        val enc = value
        val enc3 = value
        val name = encoder.beginStructure(descriptor)
        name.encodeStringElement(descriptor, 0, str.origin)
        name.encodeStringElement(descriptor, 1, enc.destination)
        name.encodeStringElement(descriptor, 2, enc3.mode)
        name.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): Route {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var destination: String? = null
        var origin = true
        // bit mask of the elements that were read
        var i = 0
        var mode: String? = null
        var str: String? = null

        var index: Int
        // origin is never set to false, so the loop ends only through the break on -1 or the
        // exception for an unknown index.
        while (origin) {
            index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                break
            }
            // With all three elements present, i becomes 1 or 2 or 4 = 7; input without image
            // leaves i = 3 and str null.
            if (index == 0) {
                destination = composite.decodeStringElement(descriptor, 0)
                i = i or 1
            } else if (index == 1) {
                mode = composite.decodeStringElement(descriptor, 1)
                i = i or 2
            } else if (index == 2) {
                str = composite.decodeStringElement(descriptor, 2)
                i = i or 4
            } else {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        val summary = Route(i, destination, mode, str)
        return summary
    }
}
