// PluginGeneratedSerialDescriptor and the primitive serializers are internal to
// kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps GeoPoint to two double elements, "lat" to latitude at index 0 and "lon" to longitude at
 * index 1, in every method.
 */
object KitchenResponsePointSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeoPoint> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.KitchenResponse.Point",
        this,
        2
    ).apply {
        // Both elements are marked not optional, and serialize writes both of them every time.
        addElement("lat", false)
        addElement("lon", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: GeoPoint
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(
            descriptor,
            0,
            value.latitude
        )
        composite.encodeDoubleElement(
            descriptor,
            1,
            value.longitude
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): GeoPoint {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // A double cannot be null, so a missing element leaves 0.0; only the mask tells a missing
        // "lat" apart from one read as 0.0. For example, input with only "lon" gives bitMask0 = 2
        // and latitude 0.0.
        var latitude = 0.0
        var longitude = 0.0
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    latitude = composite.decodeDoubleElement(
                        descriptor,
                        0
                    )
                    // Index 0 sets bit 1 and index 1 sets bit 2, so a full read gives 3.
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    longitude = composite.decodeDoubleElement(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 2
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // GeoPoint receives the mask first, then latitude and longitude.
        return GeoPoint(
            bitMask0,
            latitude,
            longitude,
        )
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Both entries are the non-nullable DoubleSerializer, which matches the plain double
        // encode and decode calls.
        return arrayOf(
            kotlinx.serialization.internal.DoubleSerializer,
            kotlinx.serialization.internal.DoubleSerializer,
        )
    }
}
