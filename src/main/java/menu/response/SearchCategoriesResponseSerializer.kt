@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The plugin-support descriptor is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package menu.response

import menu.response.Supergroup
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

/**
 * Serializer for SearchCategoriesResponse, with one required element, "supergroups", holding a
 * list of Supergroup.
 */
internal object SearchCategoriesResponseSerializer :
        GeneratedSerializer<SearchCategoriesResponse> {


    private val cachedDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.SearchCategoriesResponse", this, 1).apply {
        // false makes "supergroups" required. An empty list still counts as present.
        this.addElement("supergroups", false)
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
    override fun serialize(encoder: Encoder, value: SearchCategoriesResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Slot 0 of SearchCategoriesResponse.serializers is cast unchecked to a
        // List<Supergroup> serializer. The cast only checks that it is a KSerializer.
        output.encodeSerializableElement<List<Supergroup>>(descriptor = descriptor, index = 0, serializer = SearchCategoriesResponse.serializers[0] as KSerializer<List<Supergroup>>, value = value.supergroups)
        output.endStructure(descriptor)
    }

    /**
     * Deserialize the instance using the given [decoder].
     */
    override fun deserialize(decoder: Decoder): SearchCategoriesResponse {
        val descriptor: SerialDescriptor = this.descriptor
        // Read once per call and used only at index 0.
        val serializersList: Array<KSerializer<*>> = SearchCategoriesResponse.serializers
        var index: Int
        var bitMask: Int = 0
        var `local$supergroups`: List<Supergroup>? = null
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
                    // A repeated "supergroups" key replaces the earlier list, which is passed in
                    // as previousValue.
                    `local$supergroups` = input.decodeSerializableElement<List<Supergroup>>(descriptor = serialClassDescImpl, index = 0, deserializer = serializersList[0] as KSerializer<List<Supergroup>>, previousValue = `local$supergroups`)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor = serialClassDescImpl)
        // "supergroups" is required.
        if (1 != (bitMask and 1)) {
            // The required mask is 1, so the mask is 0 when the key never appeared, and the
            // exception names "supergroups".
            throwMissingFieldException(bitMask, 1, serialClassDescImpl)
        }
        // The bit check above guarantees local$supergroups was assigned, so this !! does not
        // throw.
        return SearchCategoriesResponse(supergroups = `local$supergroups`!!);
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Not wrapped in nullable, because "supergroups" cannot be null.
        return arrayOf<KSerializer<*>>(SearchCategoriesResponse.serializers[0])
    }
}
