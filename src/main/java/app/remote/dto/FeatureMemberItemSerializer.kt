package app.remote.dto

import app.platform.g1_2

/**
 * There is one "GeoObject" element per feature member. It is decoded as Address through
 * GeoObjectSerializer.
 */
object FeatureMemberItemSerializer : al.f0_2<OrderWrapper> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse."
                + "Response.GeoObjectCollection.FeatureMemberItem",
        this,
        1
    ).apply {
        k("GeoObject", false)
    }

    override fun a(): yk.g_2 = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: OrderWrapper
    ) {
        val composite = encoder.c(descriptor)
        composite.r(
            descriptor,
            0,
            GeoObjectSerializer,
            value.order
        )
        composite.b(descriptor)
    }

    override fun d(decoder: zk.c_2): OrderWrapper {
        // The mask is 0 if "GeoObject" was absent, which leaves order null, and 1 otherwise.
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        composite.x()
        var order: Address? = null
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    // The previous order is passed in, so a repeated "GeoObject" key is decoded
                    // with the earlier value at hand.
                    order = composite.F(
                        descriptor,
                        0,
                        GeoObjectSerializer,
                        order
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        return OrderWrapper(
            bitMask0,
            order
        )
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            xk.a_2.c(GeoObjectSerializer),
        )
    }
}
