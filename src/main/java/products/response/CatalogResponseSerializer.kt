/*
 * Converts CatalogResponse to and from a structure with two elements, "data" at index 0 and
 * "meta_data" at index 1. The descriptor, serialize, deserialize and childSerializers all refer to
 * those two indices. Element 0 reuses the list serializer at CatalogResponse.childSerializers[0],
 * and element 1 uses CatalogMetaDataSerializer wrapped as nullable. Decoding accepts the elements
 * in whatever order the decoder reports them and records each index it sees as a bit. It rejects
 * input that lacks either key before it builds the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CatalogResponseSerializer : GeneratedSerializer<CatalogResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ru.veldarex.feature.products.impl.data.response.CatalogResponse"
    ) {
        // Neither element is optional, so a missing key fails decoding even though the meta_data
        // value itself may be null.
        element("data", CatalogResponse.childSerializers[0].descriptor, isOptional = false)
        element("meta_data", CatalogMetaDataSerializer.nullable.descriptor, isOptional = false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CatalogResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)

        composite.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = CatalogResponse.childSerializers[0] as KSerializer<List<*>>,
            value = value.data
        )
        // Written on every call, null or not, because the element is required rather than
        // optional.
        composite.encodeNullableSerializableElement(descriptor, 1, CatalogMetaDataSerializer, value.metaData)

        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CatalogResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = CatalogResponse.childSerializers
        composite.decodeSequentially()

        var done = true
        var mask = 0

        var data: List<*>? = null
        var metaData: CatalogMetaData? = null

        while (done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> done = false
                0 -> {
                    data =
                        composite.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = childSerializers[0] as KSerializer<List<*>>,
                            previousValue = data,
                        )
                    // Bit 0 marks "data" as seen. For input with only "data", mask ends as 0b01,
                    // and the check below then throws for meta_data.
                    mask = mask or 0b00000000_00000000_0000_0000_0000_0001
                }

                1 -> {
                    metaData = composite.decodeNullableSerializableElement(descriptor, 1, CatalogMetaDataSerializer, metaData)
                    mask = mask or 0b00000000_00000000_0000_0000_0000_0010
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        composite.endStructure(descriptor)

        // Both "data" and "meta_data" are required fields
        if ((mask and 0b11) != 0b11) {
            // Passes the seen mask and the required mask 0b11 so that the exception names
            // whichever element is absent.
            throwMissingFieldException(mask, 0b11, descriptor)
        }

        // The !! holds here because bit 0 is set only after data is assigned. The cast to
        // List<Block> is unchecked.
        return CatalogResponse(
            data = data!! as List<Block>,
            metaData = metaData,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = CatalogResponse.childSerializers

        return arrayOf(
            childSerializers[0],
            CatalogMetaDataSerializer.nullable
        )
    }
}
