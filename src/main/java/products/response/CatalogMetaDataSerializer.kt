/*
 * Hand-written kotlinx.serialization serializer for CatalogMetaData, a one-field structure whose
 * single "kitchen" element must be present on input but may hold null. The descriptor is built
 * from childSerializers, so element index 0 means the same nullable KitchenSerializer2 slot in the
 * descriptor, in serialize and in deserialize. Decoding loops over element indices until the
 * decoder reports the end, recording in a bitmask which elements arrived. It checks that mask
 * before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CatalogMetaDataSerializer : GeneratedSerializer<CatalogMetaData> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.products.impl.data.response.CatalogResponse.MetaData") {
            val children = childSerializers()
            element("kitchen", children[0].descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: CatalogMetaData) {
        val targetDescriptor = descriptor
        // Shadows the parameter with the composite encoder. Kitchen is always written, null
        // included, because the element is not optional.
        val encoder = encoder.beginStructure(targetDescriptor)
        
            encoder.encodeNullableSerializableElement<CatalogKitchen>(targetDescriptor, 0, KitchenSerializer2, value.kitchen)

        encoder.endStructure(targetDescriptor)
        
    }

    override fun deserialize(decoder: Decoder): CatalogMetaData {
        var local_kitchen: CatalogKitchen? = null
        var bitMask0 = 0
    
        val decoder = decoder.beginStructure(descriptor)
        deserialize@while (true) {
            
                when (val decoded = decoder.decodeElementIndex(descriptor)) {
                    -1 -> break@deserialize
                    0 -> {
                        local_kitchen = decoder.decodeNullableSerializableElement<CatalogKitchen>(descriptor, 0, KitchenSerializer2, local_kitchen)
                        // Bit 0 is set even when the decoded value is null, so an explicit null
                        // passes the required check while an absent key does not.
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(decoded)
                }
            
        }
        decoder.endStructure(descriptor)
        // "kitchen" is required, although it may be null
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        return CatalogMetaData(kitchen = local_kitchen)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            KitchenSerializer2.nullable
        )
}
