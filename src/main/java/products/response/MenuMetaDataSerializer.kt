/*
 * Serializer for MenuMetaData holding one required, non-null kitchen element handled by
 * KitchenSerializer. Decoding loops over element indices, sets bit 0 when kitchen arrives and
 * fails after the structure ends if that bit is missing. Unlike CatalogMetaDataSerializer, the
 * element is neither nullable in the descriptor nor decoded through the nullable path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MenuMetaDataSerializer : GeneratedSerializer<MenuMetaData> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.products.impl.data.response.MenuResponse.MetaData") {
            val children = childSerializers()
            element("kitchen", children[0].descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: MenuMetaData) {
        val targetDescriptor = descriptor
        val encoder = encoder.beginStructure(targetDescriptor)
        
            encoder.encodeSerializableElement<Kitchen>(targetDescriptor, 0, KitchenSerializer, value.kitchen)

        encoder.endStructure(targetDescriptor)
        
    }

    override fun deserialize(decoder: Decoder): MenuMetaData {
        var local_kitchen: Kitchen? = null
        var bitMask0 = 0
    
        val decoder = decoder.beginStructure(descriptor)
        deserialize@while (true) {
            
                when (val decoded = decoder.decodeElementIndex(descriptor)) {
                    -1 -> break@deserialize
                    0 -> {
                        // Non-null decoding is used, so the kitchen value must be a full object
                        // that also passes KitchenSerializer's own required-field check.
                        local_kitchen = decoder.decodeSerializableElement(descriptor, 0, KitchenSerializer, local_kitchen)
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(decoded)
                }
            
        }
        decoder.endStructure(descriptor)
        // "kitchen" is required
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        // The !! cannot throw because bit 0 is set only after local_kitchen has been assigned a
        // decoded value.
        return MenuMetaData(kitchen = local_kitchen!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            KitchenSerializer
        )
}
