package app.remote.dto

import app.platform.g1_2

/**
 * This is the outermost wrapper. Its single "response" element is decoded through
 * GeocodeResponseResponseSerializer.
 */
object GeocodeResponseSerializer : al.f0_2<RootWrapper> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse",
        this,
        1
    ).apply {
        k("response", false)
    }

    override fun a(): yk.g_2 = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: RootWrapper
    ) {
        val composite = encoder.c(descriptor)
        composite.r(
            descriptor,
            0,
            GeocodeResponseResponseSerializer,
            value.root
        )
        composite.b(descriptor)
    }

    override fun d(decoder: zk.c_2): RootWrapper {
        // Only bit 0 can be set. A value of 0 means "response" never appeared and root stays null;
        // 1 means it was read.
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        composite.x()
        var root: CatalogWrapper? = null
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    // The current root goes in as the last argument, so a repeated element is
                    // decoded with the earlier value at hand.
                    root = composite.F(
                        descriptor,
                        0,
                        GeocodeResponseResponseSerializer,
                        root
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        return RootWrapper(
            bitMask0,
            root
        )
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            xk.a_2.c(GeocodeResponseResponseSerializer),
        )
    }
}
