package app.remote.dto

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2

/**
 * "from" and "to" are Ints mapped to width and height, and "type" is a String mapped to unit. They
 * take indexes 0, 1 and 2 in that order.
 */
object KitchenResponseWorkingHoursSerializer : kotlinx.serialization.internal.GeneratedSerializer<Dimensions> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.KitchenResponse.WorkingHours",
        this,
        3
    ).apply {
        k("from", false)
        k("to", false)
        k("type", false)
    }

    override fun a(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: Dimensions
    ) {
        val composite = encoder.c(descriptor)
        composite.m(
            0,
            value.width,
            descriptor
        )
        composite.m(
            1,
            value.height,
            descriptor
        )
        composite.E(
            2,
            value.unit,
            descriptor
        )
        composite.b(descriptor)
    }

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): Dimensions {
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        composite.x()
        // unit is declared first but decoded at index 2 and passed last to Dimensions. The
        // constructor order is what counts, not the declaration order.
        var unit: String? = null
        // A missing "from" or "to" leaves 0. Check bits 1 and 2 of bitMask0 to tell absent from
        // zero. For example, a payload with only "type" gives 4.
        var width = 0
        var height = 0
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    width = composite.w(
                        descriptor,
                        0
                    )
                }

                1 -> {
                    bitMask0 = bitMask0 or 2
                    height = composite.w(
                        descriptor,
                        1
                    )
                }

                2 -> {
                    bitMask0 = bitMask0 or 4
                    unit = composite.y(
                        descriptor,
                        2
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        return Dimensions(
            bitMask0,
            width,
            height,
            unit
        )
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.IntSerializer.a,
            kotlinx.serialization.internal.IntSerializer.a,
            r1_2.a,
        )
    }
}
