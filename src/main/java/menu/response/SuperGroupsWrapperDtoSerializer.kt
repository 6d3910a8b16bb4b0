/*
 * Converts SuperGroupsWrapperDto to and from a structure with one required element, "data", and
 * hands the nested value to SuperGroupsDtoSerializer in both directions. Decoding sets bit 0 when
 * "data" is read and fails with a missing-field error when the structure ends without it. The
 * inner object's fields are all optional, so only the wrapper key itself is enforced.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The plugin-support descriptor is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object SuperGroupsWrapperDtoSerializer :
        GeneratedSerializer<SuperGroupsWrapperDto> {


    /**
     * false marks "data" required; childSerializers returns SuperGroupsDtoSerializer, so element 0
     * of the descriptor is the SuperGroupsDto descriptor.
     */
    private val cachedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.SuperGroupsWrapperDto", this, 1).apply {
        this.addElement("data", false)
    }


    /**
     * Returns the most fitting [SerialDescriptor] for the [Decoder] or
     * [Encoder]'s current structure being processed.
     */
    override val descriptor: SerialDescriptor
        get() {
            return cachedDescriptor
        }


    /**
     * Serialize the given [value] into the given [encoder].
     */
    override fun serialize(encoder: Encoder, value: SuperGroupsWrapperDto) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written unconditionally because the element has no default; SuperGroupsDtoSerializer
        // opens and closes the nested structure inside this one.
        output.encodeSerializableElement<SuperGroupsDto>(descriptor = descriptor, index = 0, serializer = SuperGroupsDtoSerializer, value = value.data)
        output.endStructure(descriptor)
    }

    /**
     * Deserialize the instance using the given [decoder].
     */
    override fun deserialize(decoder: Decoder): SuperGroupsWrapperDto {
        val descriptor: SerialDescriptor = this.descriptor
        var index: Int
        var bitMask: Int = 0
        var `local$data`: SuperGroupsDto? = null
        var complete: Boolean = false
        val serialClassDescImpl: PluginGeneratedSerialDescriptor = cachedDescriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The answer is not used; elements are always read by index.
        input.decodeSequentially()
        while (complete != true) {
            index = input.decodeElementIndex(serialClassDescImpl)
            when (index) {
                -1 -> complete = true
                0 -> {
                    // A second "data" key is decoded again and replaces the first; previousValue
                    // passes the earlier object to the call.
                    `local$data` = input.decodeSerializableElement<SuperGroupsDto>(descriptor = serialClassDescImpl, index = 0, deserializer = SuperGroupsDtoSerializer, previousValue = `local$data`)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor = serialClassDescImpl)
        // "data" is required.
        if (1 != (bitMask and 1)) {
            // An input with no "data" key fails here, before the constructor runs.
            throwMissingFieldException(bitMask, 1, serialClassDescImpl)
        }
        // Reached only with bit 0 set, so the local has been assigned.
        return SuperGroupsWrapperDto(data = `local$data`!!);
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Not wrapped as nullable, which matches the required, non-null data property.
        return arrayOf<KSerializer<*>>(SuperGroupsDtoSerializer)
    }
}
