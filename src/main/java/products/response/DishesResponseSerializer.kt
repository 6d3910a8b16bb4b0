/*
 * Maps ItemsWrapper to and from a structure with one required key, data, which holds a list of
 * PaymentResult. Element 0 depends on the first entry of ItemsWrapper.childSerializers, so
 * changing that array changes how data is written and read. deserialize sets bit 0 of a mask when
 * data is read and hands the mask and the list to the ItemsWrapper constructor.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DishesResponseSerializer : GeneratedSerializer<ItemsWrapper> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.DishesResponse", DishesResponseSerializer, 1).apply {
        addElement("data", false)
    }

    override fun serialize(encoder: Encoder, value: ItemsWrapper) {
        val output = encoder.beginStructure(descriptor)
        // Serialize, deserialize and childSerializers all take the list serializer from
        // ItemsWrapper.childSerializers at index 0.
        output.encodeSerializableElement(descriptor, 0, ItemsWrapper.childSerializers[0] as KSerializer<List<PaymentResult>>, value.values as List<PaymentResult>)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ItemsWrapper {
        val input = decoder.beginStructure(descriptor)
        val serializers = ItemsWrapper.childSerializers
        // The result is not used: elements are always read by index
        input.decodeSequentially()
        var dishes: List<PaymentResult>? = null
        // Bit 0 is set once "data" is read; ItemsWrapper checks it.
        var seen = 0
        var isRunning = true
        while (isRunning) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isRunning = false
                0 -> {
                    // The list read so far is passed as the previous value, so a repeated data key
                    // reaches the list serializer together with the earlier list.
                    dishes = input.decodeSerializableElement(descriptor, 0, serializers[0], dishes) as List<PaymentResult>?
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // dishes!! throws NullPointerException when data was absent, before ItemsWrapper can
        // inspect bit 0.
        return ItemsWrapper(
            seen,
            dishes!!
        )
    }

    /**
     * The single entry is the same serializer object that serialize and deserialize use for
     * element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ItemsWrapper.childSerializers[0])
}
