/*
 * Converts Address to and from a five-element structure of strings whose serial names are "1" to
 * "5". Encoding writes title, subtitle, imageUrl, note and code as elements 0 to 4. Decoding loops
 * over the indices the decoder reports until -1, stores each string in a local slot and ORs bit 1
 * << index into a mask, then hands the mask and the five slots, in index order, to the Address
 * constructor. Slots for elements that never arrive stay null.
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

object OptionsSerializer : GeneratedSerializer<Address> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.veldarex.feature.csat.data.response.CsatResponse.Question.Options",
            this,
            5
        ).apply {
            // All five elements are registered as required, and their order here fixes the indices
            // that serialize, deserialize and childSerializers use.
            addElement("1", false)
            addElement("2", false)
            addElement("3", false)
            addElement("4", false)
            addElement("5", false)
        }

    override fun serialize(encoder: Encoder, value: Address) {
        // str, enc4, enc3 and enc2 all refer to value; which element each property lands in is set
        // by the index argument, not by the variable name.
        val str = value
        val enc4 = value
        val enc3 = value
        val enc2 = value
        val name = encoder.beginStructure(descriptor)
        name.encodeStringElement(descriptor, 0, str.title)
        name.encodeStringElement(descriptor, 1, enc4.subtitle)
        name.encodeStringElement(descriptor, 2, value.imageUrl)
        name.encodeStringElement(descriptor, 3, enc2.note)
        name.encodeStringElement(descriptor, 4, enc3.code)
        name.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Address {
        val str = decoder.beginStructure(descriptor)
        str.decodeSequentially()
        // bit mask of the elements that were read
        var firstFrame = 0
        var time: String? = null
        var name: String? = null
        var name2: String? = null
        var name3: String? = null
        var name4: String? = null
        var hasFallbackOptions = true
        // For input carrying only elements "1" and "3" the loop reads indices 0 and 2, giving
        // firstFrame = 1 or 4 = 5, with name, name3 and name4 left null.
        while (hasFallbackOptions) {
            val hasStarted2 = str.decodeElementIndex(descriptor)
            when (hasStarted2) {
                -1 -> {
                    hasFallbackOptions = false
                }
                0 -> {
                    time = str.decodeStringElement(descriptor, 0)
                    firstFrame = firstFrame or 1
                }
                1 -> {
                    name = str.decodeStringElement(descriptor, 1)
                    firstFrame = firstFrame or 2
                }
                2 -> {
                    name2 = str.decodeStringElement(descriptor, 2)
                    firstFrame = firstFrame or 4
                }
                3 -> {
                    name3 = str.decodeStringElement(descriptor, 3)
                    firstFrame = firstFrame or 8
                }
                4 -> {
                    name4 = str.decodeStringElement(descriptor, 4)
                    firstFrame = firstFrame or 16
                }
                else -> throw UnknownFieldException(hasStarted2)
            }
        }
        str.endStructure(descriptor)
        return Address(firstFrame, time, name, name2, name3, name4)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

}
