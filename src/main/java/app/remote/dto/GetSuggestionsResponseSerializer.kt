package app.remote.dto

import app.platform.g1_2

/**
 * A single "suggestions" element holds the tag list. Its serializer is
 * TagList.childSerializers[0].
 */
object GetSuggestionsResponseSerializer : al.f0_2<TagList> {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.map.impl.data.response.GetSuggestionsResponse",
        this,
        1
    ).apply {
        k("suggestions", false)
    }

    override fun a(): yk.g_2 = descriptor

    override fun c() {}

    override fun b(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: TagList
    ) {
        val childSerializers = TagList.childSerializers
        val composite = encoder.c(descriptor)
        // This element is written with p here and read with e below. Unlike the geocode list, its
        // e() entry is not wrapped in xk.a_2.c.
        composite.p(
            descriptor,
            0,
            childSerializers[0],
            value.tags
        )
        composite.b(descriptor)
    }

    override fun d(decoder: zk.c_2): TagList {
        var bitMask0 = 0
        val composite = decoder.c(descriptor)
        val childSerializers = TagList.childSerializers
        composite.x()
        var tags: List<*>? = null
        var reading = true
        while (reading) {
            when (val index = composite.t(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    // The read value is cast to List<*> and then unchecked to List<String>, so
                    // item types are not verified here.
                    tags = composite.e(
                        descriptor,
                        0,
                        childSerializers[0],
                        tags
                    ) as List<*>?
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.b(descriptor)
        @Suppress("UNCHECKED_CAST")
        return TagList(
            bitMask0,
            tags as List<String>?
        )
    }

    override fun e(): Array<kotlinx.serialization.KSerializer<*>> {
        val childSerializers = TagList.childSerializers
        return arrayOf(
            childSerializers[0],
        )
    }
}
