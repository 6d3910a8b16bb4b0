package app.remote.dto

import app.platform.g1_2
import app.platform.r1_2

/**
 * This is the innermost geocode node. Its single "pos" element is read as a String into
 * NameWrapper.value.
 */
object PointSerializer : al.f0_2<NameWrapper> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse."
                + "Response.GeoObjectCollection.FeatureMemberItem.GeoObject.Point",
        this,
        1
    ).apply {
        k("pos", false)
    }

    override fun a(): yk.g_2 = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: NameWrapper
    ) {
        val composite = encoder.c(descriptor)
        composite.r(
            descriptor,
            0,
            r1_2.a,
            value.value
        )
        composite.b(descriptor)
    }

    override fun d(decoder: zk.c_2): NameWrapper {
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        composite.x()
        // When "pos" is absent, position stays null and bitMask0 stays 0.
        var position: String? = null
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    position = composite.F(
                        descriptor,
                        0,
                        r1_2.a,
                        position
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        return NameWrapper(
            bitMask0,
            position
        )
    }

    /**
     * There is one entry, for index 0. It is the same serializer passed to r and F.
     */
    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            xk.a_2.c(r1_2.a),
        )
    }
}
