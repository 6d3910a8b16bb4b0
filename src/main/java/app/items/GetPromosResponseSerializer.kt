/*
 * Converts ItemList to and from a structure with one required element, promos, holding the Receipt
 * list in items; the list serializer comes from ItemList.childSerializers[0], which
 * childSerializers here also returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.items

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GetPromosResponseSerializer : GeneratedSerializer<ItemList> {
    override fun serialize(encoder: Encoder, value: ItemList) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        // Uses the non-null element call, so items is always written under promos.
        c.encodeSerializableElement(desc, 0, ItemList.childSerializers[0] as KSerializer<List<Receipt>>, value.items)
        c.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ItemList {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        val serializers = ItemList.childSerializers
        // Ends as 1 when promos was read and 0 when it was absent; the mask and the possibly null
        // list both go to ItemList's constructor.
        var bitMask0 = 0
        var local0: List<Receipt>? = null
        var z = true
        c.decodeSequentially()
        while (z) {
            // Any index other than 0 or the end marker throws UnknownFieldException.
            when (val index = c.decodeElementIndex(desc)) {
                -1 -> {
                    z = false
                }
                0 -> {
                    local0 = c.decodeSerializableElement(desc, 0, serializers[0] as KSerializer<List<Receipt>>, local0)
                    bitMask0 = bitMask0 or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(desc)
        return ItemList(bitMask0, local0)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ItemList.childSerializers[0])
    }


    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.banners.impl.data.GetPromosResponse", this, 1).apply {
            // Marked not optional, and the only element, so index 0 in serialize and deserialize
            // refers to it.
            addElement("promos", false)
        }
}
