package app.remote.dto

import app.platform.g1_2
import app.platform.r1_2

/**
 * Maps LinkInfo to three elements. Indexes 0, 1 and 2 follow the order of the k calls below. The
 * write order, the read cases, the bit positions and the entries of e() must all keep that order.
 */
object CheckAddressResponseSerializer : al.f0_2<LinkInfo> {

    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.CheckAddressResponse",
        this,
        3
    ).apply {
        k("status", false)
        k("message", false)
        // Only this element is registered with true. The encoder below also treats only this
        // element as one it may skip.
        k("delivery_time", true)
    }

    override fun a(): yk.g_2 = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: LinkInfo
    ) {
        val composite = encoder.c(descriptor)
        composite.E(
            0,
            value.url,
            descriptor
        )
        composite.E(
            1,
            value.title,
            descriptor
        )
        // The optional element is written only when it is set or defaults must be encoded
        if (composite.t(descriptor) || value.width != null) {
            composite.r(
                descriptor,
                2,
                al.m0_2.a,
                value.width
            )
        }
        composite.b(descriptor)
    }

    override fun d(decoder: zk.c_2): LinkInfo {
        // Bit i is set when element i was read. For example, a payload with only status and
        // message gives 3 (1|2), and width stays null.
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        composite.x()
        var url: String? = null
        var title: String? = null
        var width: Int? = null
        var reading = true
        while (reading) {
            // -1 ends the loop, and any other index outside 0..2 throws kotlinx.serialization.UnknownFieldException with that index.
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    url = composite.y(
                        descriptor,
                        0
                    )
                }

                1 -> {
                    bitMask0 = bitMask0 or 2
                    title = composite.y(
                        descriptor,
                        1
                    )
                }

                2 -> {
                    bitMask0 = bitMask0 or 4
                    width = composite.F(
                        descriptor,
                        2,
                        al.m0_2.a,
                        width
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        return LinkInfo(
            bitMask0,
            url,
            title,
            width
        )
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            r1_2.a,
            r1_2.a,
            xk.a_2.c(al.m0_2.a),
        )
    }
}
