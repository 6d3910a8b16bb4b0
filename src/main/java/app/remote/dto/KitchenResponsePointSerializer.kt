package app.remote.dto

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2

/**
 * Two doubles: "lat" at index 0 maps to latitude and "lon" at index 1 maps to longitude.
 */
object KitchenResponsePointSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeoPoint> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.KitchenResponse.Point",
        this,
        2
    ).apply {
        k("lat", false)
        k("lon", false)
    }

    override fun a(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: GeoPoint
    ) {
        val composite = encoder.c(descriptor)
        composite.z(
            descriptor,
            0,
            value.latitude
        )
        composite.z(
            descriptor,
            1,
            value.longitude
        )
        composite.b(descriptor)
    }

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): GeoPoint {
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        composite.x()
        // Both start at 0.0, so a missing coordinate reads as 0.0. bitMask0 is 3 only when both
        // were present, and 1 or 2 when one is missing.
        var latitude = 0.0
        var longitude = 0.0
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    latitude = composite.g(
                        descriptor,
                        0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    longitude = composite.g(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 2
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        return GeoPoint(
            bitMask0,
            latitude,
            longitude,
        )
    }

    /**
     * There are two entries, one per coordinate, in index order.
     */
    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            al.x_2.a,
            al.x_2.a,
        )
    }
}
