/*
 * Implements GeneratedSerializer for CustomComboRequest. It encodes the id list as the single
 * element meta_item_ids and decodes it back, and decoding rejects any other element and an absent
 * list. The file-level suppressions and opt-ins are needed because it uses internal
 * kotlinx.serialization types. Both directions take the list serializer from
 * CustomComboRequest.childSerializers, so changing that array changes the format here too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.combo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CustomComboRequestSerializer : GeneratedSerializer<CustomComboRequest> {
    /**
     * Declares one non-optional element at index 0, named meta_item_ids; the serial name given
     * here is the one MissingFieldException reports.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.CustomComboRequest", this, 1).apply {
        addElement("meta_item_ids", false)
    }

    override fun serialize(encoder: Encoder, value: CustomComboRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, CustomComboRequest.childSerializers[0], value.metaItemIds)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CustomComboRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val genericArray = CustomComboRequest.childSerializers
        compositeDecoder.decodeSequentially()
        var localObject: List<String>? = null
        var index = 0
        while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which the decoder returns once this structure
            // has no more elements.
            if (decodeElementIndex == -1) {
                break
            }
            if (decodeElementIndex == 0) {
                // If the key repeats, it is decoded again, with the earlier list passed as the
                // previous value.
                localObject = compositeDecoder.decodeSerializableElement(descriptor, 0, genericArray[0], localObject)
                // Bit 0x01 records that element 0 was seen; for an input of {} the index stays 0.
                index = index or 0x01
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // When the bit is clear, the missing-field exception is thrown before the constructor
        // runs; otherwise the cast relies on element 0 having been decoded, which also holds for
        // an empty list.
        return CustomComboRequest(if (index and 0x01 == 0) throw MissingFieldException("meta_item_ids", descriptor.serialName) else localObject as List<String>)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns the same serializer instance the companion holds instead of building a new one.
        return arrayOf<KSerializer<*>>(CustomComboRequest.childSerializers[0])
    }
}
