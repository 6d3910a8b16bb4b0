package app.remote.dto

import app.platform.g1_2
import app.platform.r1_2

/**
 * "name" goes to street, "description" goes to city and "Point" goes to zip. Indexes 0, 1 and 2
 * follow the k calls.
 */
object GeoObjectSerializer : al.f0_2<Address> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse."
                + "Response.GeoObjectCollection.FeatureMemberItem.GeoObject",
        this,
        3
    ).apply {
        k("name", false)
        k("description", false)
        k("Point", false)
    }

    override fun a(): yk.g_2 = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: Address
    ) {
        val composite = encoder.c(descriptor)
        // All three elements are written through r, including both strings. The other files write
        // plain strings with E.
        composite.r(
            descriptor,
            0,
            r1_2.a,
            value.street
        )
        composite.r(
            descriptor,
            1,
            r1_2.a,
            value.city
        )
        composite.r(
            descriptor,
            2,
            PointSerializer,
            value.zip
        )
        composite.b(descriptor)
    }

    override fun d(decoder: zk.c_2): Address {
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        composite.x()
        var street: String? = null
        var city: String? = null
        // zip holds the NameWrapper that PointSerializer produces, not a string.
        var zip: NameWrapper? = null
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                // Each case sets its bit before reading. For example, "name" and "Point" present
                // with "description" missing gives 5 (1|4), and city stays null.
                0 -> {
                    bitMask0 = bitMask0 or 1
                    street = composite.F(
                        descriptor,
                        0,
                        r1_2.a,
                        street
                    )
                }

                1 -> {
                    bitMask0 = bitMask0 or 2
                    city = composite.F(
                        descriptor,
                        1,
                        r1_2.a,
                        city
                    )
                }

                2 -> {
                    bitMask0 = bitMask0 or 4
                    zip = composite.F(
                        descriptor,
                        2,
                        PointSerializer,
                        zip
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        return Address(
            bitMask0,
            street,
            city,
            zip,
        )
    }

    /**
     * Each entry is wrapped in xk.a_2.c, one per index, in the same order as the k calls.
     */
    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            xk.a_2.c(
                r1_2.a
            ), xk.a_2.c(
                r1_2.a
            ), xk.a_2.c(
                PointSerializer
            )
        )
    }
}
