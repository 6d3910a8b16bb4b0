// PluginGeneratedSerialDescriptor, StringSerializer and UnknownFieldException are internal to
// kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * "name" goes to street, "description" goes to city and "Point" goes to zip. Indexes 0, 1 and 2
 * follow the addElement calls.
 */
object GeoObjectSerializer : GeneratedSerializer<Address> {
    /**
     * Three elements means three bits: a read of all of them gives bitMask0 = 1 or 2 or 4 = 7.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse."
                + "Response.GeoObjectCollection.FeatureMemberItem.GeoObject",
        this,
        3
    ).apply {
        // Each element is marked not optional, and serialize writes all three indexes every time,
        // whether their values are null or not.
        addElement("name", false)
        addElement("description", false)
        addElement("Point", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: Address
    ) {
        val composite = encoder.beginStructure(descriptor)
        // All three elements are written through encodeNullableSerializableElement, including both
        // strings. The other files write plain strings with encodeStringElement.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.street
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.city
        )
        // Index 2 holds a nested structure: zip is a NameWrapper written through PointSerializer,
        // so its content is the single "pos" element.
        composite.encodeNullableSerializableElement(
            descriptor,
            2,
            PointSerializer,
            value.zip
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Address {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // All three locals start as null, so an element missing from the input reaches Address as
        // null with its bit clear; for example, input with only "name" gives bitMask0 = 1, with
        // city and zip null.
        var street: String? = null
        var city: String? = null
        var zip: NameWrapper? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    // If the same index appears twice, the first result is passed back as the
                    // previous value.
                    street = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        street
                    )
                }

                1 -> {
                    bitMask0 = bitMask0 or 2
                    city = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        city
                    )
                }

                2 -> {
                    bitMask0 = bitMask0 or 4
                    // PointSerializer decodes the nested structure, so an unknown index inside
                    // "Point" throws from PointSerializer and propagates through this call.
                    zip = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        PointSerializer,
                        zip
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The arguments follow the constructor order: the mask, then street, city and zip, which
        // is the same order as indexes 0, 1 and 2.
        return Address(
            bitMask0,
            street,
            city,
            zip,
        )
    }

    /**
     * Each entry is the nullable form, one per index, in the same order as the addElement calls.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Entry 2 is PointSerializer.nullable because zip is a nullable NameWrapper.
        return arrayOf(
            StringSerializer.nullable, StringSerializer.nullable, PointSerializer.nullable
        )
    }
}
