package app.remote.dto

import app.platform.g1_2

/**
 * This holds the "featureMember" list. Its element serializer comes from
 * ItemList.childSerializers[0].
 */
object GeoObjectCollectionSerializer : al.f0_2<ItemList> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse."
                + "Response.GeoObjectCollection",
        this,
        1
    ).apply {
        k("featureMember", false)
    }

    override fun a(): yk.g_2 = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: ItemList
    ) {
        // The encoder and the decoder both read position 0 of this table, so they agree only while
        // that entry stays the same.
        val childSerializers = ItemList.childSerializers
        val composite = encoder.c(descriptor)
        composite.r(
            descriptor,
            0,
            childSerializers[0],
            value.items
        )
        composite.b(descriptor)
    }

    override fun d(decoder: zk.c_2): ItemList {
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        val childSerializers = ItemList.childSerializers
        composite.x()
        var items: List<*>? = null
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    // The value is cast to List<*> here and then unchecked to List<OrderWrapper>
                    // below. This method does not verify the item type.
                    items = composite.F(
                        descriptor,
                        0,
                        childSerializers[0],
                        items
                    ) as List<*>?
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        @Suppress("UNCHECKED_CAST")
        return ItemList(
            bitMask0,
            items as List<OrderWrapper>?
        )
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        val childSerializers = ItemList.childSerializers
        return arrayOf(
            xk.a_2.c(childSerializers[0]),
        )
    }
}
