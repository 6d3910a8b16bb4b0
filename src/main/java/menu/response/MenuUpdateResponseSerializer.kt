/*
 * Converts MenuUpdateResponse to and from a structure with one required element, "sources", a list
 * of strings. The list serializer is not held here. serialize, deserialize and childSerializers
 * all take it from MenuUpdateResponse.childSerializers slot 0. Decoding accepts the key in any
 * position, records in a one-bit mask whether it was seen, and fails with a missing-field error
 * when it was not.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The plugin-support descriptor is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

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

public object MenuUpdateResponseSerializer :
        GeneratedSerializer<MenuUpdateResponse> {
    private val cachedDescriptor: PluginGeneratedSerialDescriptor

    init {
        cachedDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.MenuUpdateResponse", this, 1)
        // false marks "sources" required, and the check after the decode loop enforces it, so an
        // empty structure fails rather than giving an empty list.
        cachedDescriptor.addElement("sources", false)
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
    override fun serialize(encoder: Encoder, value: MenuUpdateResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Always written, with no default check, because the element has no default; the unchecked
        // cast relies on slot 0 holding a List<String> serializer.
        output.encodeSerializableElement<List<String>>(descriptor = descriptor, index = 0, serializer = MenuUpdateResponse.childSerializers[0] as KSerializer<List<String>>, value = value.sources)
        output.endStructure(descriptor)
    }

    /**
     * Deserialize the instance using the given [decoder].
     */
    override fun deserialize(decoder: Decoder): MenuUpdateResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val typeArgsList: Array<KSerializer<*>> = MenuUpdateResponse.childSerializers
        var index: Int
        // Only bit 0 is used; it becomes 1 once "sources" has been read.
        var bitMask: Int = 0
        var `local$sources`: List<String>? = null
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
                    // A repeated "sources" key is decoded again, and the later list replaces the
                    // earlier one.
                    `local$sources` = input.decodeSerializableElement<List<String>>(descriptor = serialClassDescImpl, index = 0, deserializer = typeArgsList[0] as KSerializer<List<String>>, previousValue = `local$sources`)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor = serialClassDescImpl)
        // "sources" is required.
        if (1 != (bitMask and 1)) {
            // With bitMask 0 this throws before the constructor runs; the descriptor supplies the
            // element name for the error.
            throwMissingFieldException(bitMask, 1, serialClassDescImpl)
        }
        // Reached only with bit 0 set, so the local has been assigned.
        return MenuUpdateResponse(sources = `local$sources`!!);
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(MenuUpdateResponse.childSerializers[0])
    }
}
