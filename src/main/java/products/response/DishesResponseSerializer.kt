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

public object DishesResponseSerializer : GeneratedSerializer<DishesResponse> {
    /**
     * "data" is the only element and it is required, so serialize always writes it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.DishesResponse", DishesResponseSerializer, 1).apply {
        addElement("data", false)
    }

    override fun serialize(encoder: Encoder, value: DishesResponse) {
        val output = encoder.beginStructure(descriptor)
        // Serialize, deserialize and childSerializers all take the list serializer from
        // DishesResponse.childSerializers at index 0.
        output.encodeSerializableElement(descriptor, 0, DishesResponse.childSerializers[0] as KSerializer<List<Dish>>, value.values)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DishesResponse {
        val input = decoder.beginStructure(descriptor)
        val serializers = DishesResponse.childSerializers
        // The result is not used: elements are always read by index
        input.decodeSequentially()
        var dishes: List<Dish>? = null
        var isRunning = true
        while (isRunning) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isRunning = false
                0 -> dishes = input.decodeSerializableElement(descriptor, 0, serializers[0], dishes) as List<Dish>?
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If "data" never appears, dishes stays null and the !! throws NullPointerException
        // instead of returning a response.
        return DishesResponse(
            dishes!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DishesResponse.childSerializers[0])
}
