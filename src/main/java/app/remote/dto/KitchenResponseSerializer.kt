package app.remote.dto

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2

/**
 * This serializer has nine elements, indexed in this order: eco, highload, id, is_active, lat,
 * lon, title, working_hours, points. The write order, the read cases, the bit positions and the
 * e() entries all follow it.
 */
object KitchenResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ProductDetails> {

    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.KitchenResponse",
        this,
        9
    ).apply {
        k("eco", false)
        k("highload", false)
        k("id", false)
        k("is_active", false)
        k("lat", false)
        k("lon", false)
        k("title", false)
        k("working_hours", false)
        k("points", false)
    }

    override fun a(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: ProductDetails
    ) {
        // Index 8 takes its serializer from ProductDetails.childSerializers rather than from a
        // fixed object. That table must keep its entry at position 8.
        val childSerializers = ProductDetails.childSerializers
        val composite = encoder.c(descriptor)

        composite.o(
            descriptor,
            0,
            value.inStock
        )
        composite.o(
            descriptor,
            1,
            value.featured
        )
        // Unlike the neighbouring calls, m and E take the index first and the descriptor last.
        composite.m(
            2,
            value.quantity,
            descriptor
        )
        composite.o(
            descriptor,
            3,
            value.visible
        )
        composite.z(
            descriptor,
            4,
            value.weight
        )
        composite.z(
            descriptor,
            5,
            value.discount
        )
        composite.E(
            6,
            value.sku,
            descriptor
        )
        composite.p(
            descriptor,
            7,
            KitchenResponseWorkingHoursSerializer,
            value.dimensions
        )
        composite.p(
            descriptor,
            8,
            childSerializers[8],
            value.tags
        )
        composite.b(descriptor)
    }

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): ProductDetails {
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        val childSerializers = ProductDetails.childSerializers
        composite.x()
        // The primitives start at false, 0 and 0.0, so an absent element looks the same as a zero
        // value. Only bitMask0 tells the two apart.
        var inStock = false
        var featured = false
        var quantity = 0
        var visible = false
        var weight = 0.0
        var discount = 0.0
        var sku: String? = null
        var dimensions: Dimensions? = null
        var tags: List<*>? = null
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    inStock = composite.A(
                        descriptor,
                        0
                    )
                    // Some cases set their bit before the read and some after. If a read throws,
                    // the local mask is lost anyway, so the order does not change the result.
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    featured = composite.A(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    bitMask0 = bitMask0 or 4
                    quantity = composite.w(
                        descriptor,
                        2
                    )
                }

                3 -> {
                    visible = composite.A(
                        descriptor,
                        3
                    )
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    weight = composite.g(
                        descriptor,
                        4
                    )
                    // The bit value doubles with each index, from 1 for index 0 to 256 for index
                    // 8. A payload with all nine elements gives 511.
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    discount = composite.g(
                        descriptor,
                        5
                    )
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    sku = composite.y(
                        descriptor,
                        6
                    )
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    bitMask0 = bitMask0 or 128
                    dimensions = composite.e(
                        descriptor,
                        7,
                        KitchenResponseWorkingHoursSerializer,
                        dimensions
                    )
                }

                8 -> {
                    bitMask0 = bitMask0 or 256
                    // The cast drops the element type, and it is restored unchecked when
                    // ProductDetails is built. An item of another type is not caught here.
                    tags = composite.e(
                        descriptor,
                        8,
                        childSerializers[8],
                        tags
                    ) as List<*>?
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        @Suppress("UNCHECKED_CAST")
        return ProductDetails(
            bitMask0,
            inStock,
            featured,
            quantity,
            visible,
            weight,
            discount,
            sku,
            dimensions,
            tags as List<String>?
        )
    }

    /**
     * The entries must follow the element indexes. Index 7 uses the working-hours serializer
     * directly, and index 8 reuses childSerializers[8].
     */
    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        val childSerializers = ProductDetails.childSerializers
        return arrayOf(
            al.g_2.a,
            al.g_2.a,
            kotlinx.serialization.internal.IntSerializer.a,
            al.g_2.a,
            al.x_2.a,
            al.x_2.a,
            r1_2.a,
            KitchenResponseWorkingHoursSerializer,
            childSerializers[8],
        )
    }
}
