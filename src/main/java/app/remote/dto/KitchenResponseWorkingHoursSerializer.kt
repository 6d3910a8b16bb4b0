// PluginGeneratedSerialDescriptor and the primitive serializers are internal to
// kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps Dimensions to three elements at indexes 0, 1 and 2: "from" to width as an Int, "to" to
 * height as an Int, and "type" to unit as a String. KitchenResponseSerializer uses it for its
 * "working_hours" element.
 */
object KitchenResponseWorkingHoursSerializer : kotlinx.serialization.internal.GeneratedSerializer<Dimensions> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.KitchenResponse.WorkingHours",
        this,
        3
    ).apply {
        // All three elements are marked not optional, and serialize writes all of them every time.
        addElement("from", false)
        addElement("to", false)
        addElement("type", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: Dimensions
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(
            descriptor,
            0,
            value.width
        )
        composite.encodeIntElement(
            descriptor,
            1,
            value.height
        )
        // unit uses the plain string call, so no null marker is written at index 2.
        composite.encodeStringElement(
            descriptor,
            2,
            value.unit
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Dimensions {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // unit starts as null while width and height start at 0. A structure holding only "from"
        // gives bitMask0 = 1, height 0 and unit null.
        var unit: String? = null
        var width = 0
        var height = 0
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Bits 1, 2 and 4 stand for indexes 0, 1 and 2, so a full read gives 7.
                    bitMask0 = bitMask0 or 1
                    width = composite.decodeIntElement(
                        descriptor,
                        0
                    )
                }

                1 -> {
                    bitMask0 = bitMask0 or 2
                    height = composite.decodeIntElement(
                        descriptor,
                        1
                    )
                }

                2 -> {
                    bitMask0 = bitMask0 or 4
                    unit = composite.decodeStringElement(
                        descriptor,
                        2
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The arguments follow index order (mask, width, height, unit) and not the order in which
        // the locals are declared.
        return Dimensions(
            bitMask0,
            width,
            height,
            unit
        )
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // The entries are non-nullable and follow index order: two IntSerializer entries for from
        // and to, then StringSerializer for type.
        return arrayOf(
            kotlinx.serialization.internal.IntSerializer,
            kotlinx.serialization.internal.IntSerializer,
            StringSerializer,
        )
    }
}
