// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializes SuperGroupsResponseWrapper as a structure with one required element, "data", which
 * SuperGroupResponseSerializer both encodes and decodes.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SuperGroupsResponseWrapperSerializer :
    GeneratedSerializer<SuperGroupsResponseWrapper> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ru.veldarex.feature.products.impl.data.response.SuperGroupsResponseWrapper"
    ) {
        // isOptional = false makes input without the data key a decoding error rather than a
        // default.
        element("data", SuperGroupResponseSerializer.descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: SuperGroupsResponseWrapper) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Encoded with the non-nullable element call, so this field has no null path.
        composite.encodeSerializableElement(descriptor, 0, SuperGroupResponseSerializer, value.data)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SuperGroupsResponseWrapper {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var index: Int
        // done stays 1 while reading and becomes 0 when decodeElementIndex returns -1.
        var done = 1
        var data: SuperGroupResponse? = null
        var mask = 0
        while (done != 0) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = 0
                0 -> {
                    // previousValue passes any earlier value of data to the deserializer if the
                    // key repeats.
                    data = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = SuperGroupResponseSerializer,
                        previousValue = data
                    ) as SuperGroupResponse
                    // Bit 0 marks data as seen. With only one element, mask ends as either 0 or 1.
                    mask = mask or 1
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // "data" is a required field
        if ((mask and 1) != 1) {
            // With mask 0 and required mask 1, the thrown exception names "data" as missing.
            throwMissingFieldException(mask, 1, descriptor)
        }
        // The !! holds because reaching this line means bit 0 was set, which happens only after
        // data is assigned.
        return SuperGroupsResponseWrapper(data = data!!)
    }

    /**
     * A single entry at index 0, matching the descriptor's one element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SuperGroupResponseSerializer
    )
}
