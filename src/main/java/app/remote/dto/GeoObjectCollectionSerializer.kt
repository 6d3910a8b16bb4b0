// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps ItemList to a structure with the single element "featureMember". The list serializer is not
 * built here but is taken from ItemList.`$childSerializers`, which each method reads again, so
 * encoding, decoding and childSerializers() all use the same entry 0.
 */
object GeoObjectCollectionSerializer : GeneratedSerializer<ItemList> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GeocodeResponse."
                + "Response.GeoObjectCollection",
        this,
        1
    ).apply {
        addElement("featureMember", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: ItemList
    ) {
        // Entry 0 of this shared array is the serializer for the items list; its index must match
        // index 0 of the descriptor.
        val childSerializers = ItemList.`$childSerializers`
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            childSerializers[0],
            value.items
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ItemList {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = ItemList.`$childSerializers`
        composite.decodeSequentially()
        // Held as List<*>? because the serializer taken from the array carries no element type
        // that is visible here.
        var items: List<*>? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Bit 1 marks index 0 as read, so bitMask0 is 1 after a "featureMember"
                    // element and 0 when the input has none, with items left null.
                    bitMask0 = bitMask0 or 1
                    items = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0],
                        items
                    ) as List<*>?
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Under type erasure the cast to List<OrderWrapper>? is unchecked, so the element types
        // rest on the serializer at entry 0 and not on this line.
        @Suppress("UNCHECKED_CAST")
        return ItemList(
            bitMask0,
            items as List<OrderWrapper>?
        )
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val childSerializers = ItemList.`$childSerializers`
        // Entry 0 is cast to KSerializer<Any> so that .nullable can wrap it; the nullable form
        // matches the nullable encode and decode calls used for this index.
        @Suppress("UNCHECKED_CAST")
        return arrayOf(
            (childSerializers[0] as kotlinx.serialization.KSerializer<Any>).nullable,
        )
    }
}
