package app.remote.dto

import app.platform.g1_2

/**
 * This is the middle layer of the geocode tree. Its one "GeoObjectCollection" element holds an
 * ItemList.
 */
object GeocodeResponseResponseSerializer : al.f0_2<CatalogWrapper> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse.Response",
        this,
        1
    ).apply {
        k("GeoObjectCollection", false)
    }

    override fun a(): yk.g_2 = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: CatalogWrapper
    ) {
        val composite = encoder.c(descriptor)
        composite.r(
            descriptor,
            0,
            GeoObjectCollectionSerializer,
            value.catalog
        )
        composite.b(descriptor)
    }

    override fun d(decoder: zk.c_2): CatalogWrapper {
        // bitMask0 is 1 when the element was seen and 0 otherwise. When it is 0, catalog is left
        // null.
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        composite.x()
        var catalog: ItemList? = null
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    catalog = composite.F(
                        descriptor,
                        0,
                        GeoObjectCollectionSerializer,
                        catalog
                    )
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        return CatalogWrapper(
            bitMask0,
            catalog
        )
    }

    /**
     * The serializer used at index 0 here must stay the same one passed to r and F above.
     */
    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            xk.a_2.c(GeoObjectCollectionSerializer),
        )
    }
}
