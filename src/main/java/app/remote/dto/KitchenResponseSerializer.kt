// PluginGeneratedSerialDescriptor and the primitive serializers are internal to
// kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * This serializer has nine elements, indexed in this order: eco, highload, id, is_active, lat,
 * lon, title, working_hours, points. The write order, the read cases, the bit positions and the
 * childSerializers() entries all follow it.
 */
object KitchenResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ProductDetails> {

    /**
     * All nine elements are marked not optional in the descriptor, and serialize writes each of
     * them every time.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.KitchenResponse",
        this,
        9
    ).apply {
        addElement("eco", false)
        addElement("highload", false)
        addElement("id", false)
        addElement("is_active", false)
        addElement("lat", false)
        addElement("lon", false)
        addElement("title", false)
        addElement("working_hours", false)
        addElement("points", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: ProductDetails
    ) {
        // Only entry 8 of ProductDetails.`$childSerializers` is used; the other indexes use fixed
        // primitive calls or call KitchenResponseWorkingHoursSerializer directly.
        val childSerializers = ProductDetails.`$childSerializers`
        val composite = encoder.beginStructure(descriptor)

        // Element names differ from property names: eco holds inStock, highload holds featured, id
        // holds quantity, is_active holds visible, lat holds weight, lon holds discount, title
        // holds sku, working_hours holds dimensions, and points holds tags.
        composite.encodeBooleanElement(
            descriptor,
            0,
            value.inStock
        )
        composite.encodeBooleanElement(
            descriptor,
            1,
            value.featured
        )
        composite.encodeIntElement(
            descriptor,
            2,
            value.quantity
        )
        composite.encodeBooleanElement(
            descriptor,
            3,
            value.visible
        )
        composite.encodeDoubleElement(
            descriptor,
            4,
            value.weight
        )
        composite.encodeDoubleElement(
            descriptor,
            5,
            value.discount
        )
        composite.encodeStringElement(
            descriptor,
            6,
            value.sku
        )
        // dimensions is written as a nested structure through
        // KitchenResponseWorkingHoursSerializer, with the elements from, to and type.
        composite.encodeSerializableElement(
            descriptor,
            7,
            KitchenResponseWorkingHoursSerializer,
            value.dimensions
        )
        // tags is written with the non-nullable call, through the list serializer at entry 8 of
        // the shared array.
        composite.encodeSerializableElement(
            descriptor,
            8,
            childSerializers[8],
            value.tags
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ProductDetails {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = ProductDetails.`$childSerializers`
        composite.decodeSequentially()
        // The primitive locals start at false, 0 and 0.0, so a missing boolean or number reaches
        // ProductDetails as that default with its bit clear; sku, dimensions and tags start as
        // null.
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
            // Index i sets bit 1 shl i, so index 4 sets 16 and index 8 sets 256. A full read gives
            // 511, and input holding only id and title gives 4 or 64 = 68.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    inStock = composite.decodeBooleanElement(
                        descriptor,
                        0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    featured = composite.decodeBooleanElement(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    bitMask0 = bitMask0 or 4
                    quantity = composite.decodeIntElement(
                        descriptor,
                        2
                    )
                }

                3 -> {
                    visible = composite.decodeBooleanElement(
                        descriptor,
                        3
                    )
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    weight = composite.decodeDoubleElement(
                        descriptor,
                        4
                    )
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    discount = composite.decodeDoubleElement(
                        descriptor,
                        5
                    )
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    sku = composite.decodeStringElement(
                        descriptor,
                        6
                    )
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    bitMask0 = bitMask0 or 128
                    // The current dimensions are passed as the previous value, so a repeated
                    // "working_hours" element can be merged by a format that supports it.
                    dimensions = composite.decodeSerializableElement(
                        descriptor,
                        7,
                        KitchenResponseWorkingHoursSerializer,
                        dimensions
                    )
                }

                8 -> {
                    bitMask0 = bitMask0 or 256
                    // The list is held as List<*>? because entry 8 shows no element type here.
                    tags = composite.decodeSerializableElement(
                        descriptor,
                        8,
                        childSerializers[8],
                        tags
                    ) as List<*>?
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Under type erasure the cast of tags to List<String>? is unchecked, so the element types
        // rest on entry 8 of ProductDetails.`$childSerializers`.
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

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val childSerializers = ProductDetails.`$childSerializers`
        // The entries stay in descriptor order, and entry 8 is taken from the same shared array
        // that serialize and deserialize use.
        return arrayOf(
            kotlinx.serialization.internal.BooleanSerializer,
            kotlinx.serialization.internal.BooleanSerializer,
            kotlinx.serialization.internal.IntSerializer,
            kotlinx.serialization.internal.BooleanSerializer,
            kotlinx.serialization.internal.DoubleSerializer,
            kotlinx.serialization.internal.DoubleSerializer,
            StringSerializer,
            KitchenResponseWorkingHoursSerializer,
            childSerializers[8],
        )
    }
}
