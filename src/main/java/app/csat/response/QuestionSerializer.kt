/*
 * Converts Place to and from a six-element structure in which question_id, answer_id,
 * comment_title and button are required strings, while title and options are optional and
 * nullable, with options handed to OptionsSerializer. Decoding loops over the indices reported by
 * the decoder until -1, stores each element and sets bit 1 << index in a mask, then builds Place
 * from the mask and the six values in index order. Encoding maps name, description, label,
 * address, phone and website onto elements 0 to 5, skipping the two optional elements only when
 * they are null and the format does not ask for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.csat.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object QuestionSerializer : GeneratedSerializer<Place> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.veldarex.feature.csat.data.response.CsatResponse.Question",
            this,
            6
        ).apply {
            addElement("question_id", false)
            addElement("answer_id", false)
            // Only title and options are marked optional, matching the nullable serializers that
            // childSerializers returns for indices 2 and 3.
            addElement("title", true)
            addElement("options", true)
            addElement("comment_title", false)
            addElement("button", false)
        }

    override fun deserialize(decoder: Decoder): Place {
        val str = decoder.beginStructure(descriptor)
        str.decodeSequentially()
        // bit mask of the elements that were read
        var seen = 0
        var name: String? = null
        var description: String? = null
        var title: String? = null
        var options: Address? = null
        var commentTitle: String? = null
        var button: String? = null
        var reading = true
        // Input with every element except options gives seen = 1 or 2 or 4 or 16 or 32 = 55, with
        // options left null.
        while (reading) {
            val index = str.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    name = str.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    description = str.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // Nullable decoding lets title and options take an explicit null from the
                    // input, unlike the required string elements read with decodeStringElement.
                    title = str.decodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
                    seen = seen or 4
                }
                3 -> {
                    options = str.decodeNullableSerializableElement(descriptor, 3, OptionsSerializer, options)
                    seen = seen or 8
                }
                4 -> {
                    commentTitle = str.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    button = str.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        str.endStructure(descriptor)
        return Place(seen, name, description, title, options, commentTitle, button)
    }

    override fun serialize(encoder: Encoder, value: Place) {
        val name = encoder.beginStructure(descriptor)
        name.encodeStringElement(descriptor, 0, value.name)
        name.encodeStringElement(descriptor, 1, value.description)
        // optional elements are written only when not default or when the format asks for defaults
        if (name.shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
            name.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.label)
        }
        if (name.shouldEncodeElementDefault(descriptor, 3) || value.address != null) {
            name.encodeNullableSerializableElement(descriptor, 3, OptionsSerializer, value.address)
        }
        name.encodeStringElement(descriptor, 4, value.phone)
        name.encodeStringElement(descriptor, 5, value.website)
        name.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, StringSerializer, StringSerializer.nullable, OptionsSerializer.nullable,
            StringSerializer, StringSerializer
        )
    }

}
