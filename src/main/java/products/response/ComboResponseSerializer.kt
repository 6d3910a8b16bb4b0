// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts ComboResponse to and from a one-element structure whose only element, groups, is an
 * optional nullable list of ComboGroupDto.
 */
object ComboResponseSerializer : GeneratedSerializer<ComboResponse> {
    /**
     * There is a single optional element, so a missing groups key decodes to null without an
     * error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.ComboResponse", ComboResponseSerializer, 1).apply {
        addElement("groups", true)
    }
    
    override fun serialize(encoder: Encoder, value: ComboResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.groups != null) {
            // The list serializer comes from index 0 of ComboResponse's companion array. A null
            // groups value is omitted unless the format encodes defaults.
            composite.encodeNullableSerializableElement(descriptor, 0, ComboResponse.childSerializers[0] as KSerializer<List<ComboGroupDto>>, value.groups)
        }
        composite.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): ComboResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // The companion array is read once here, before the loop, and used for every index 0 read.
        val childSerializers = ComboResponse.childSerializers
        composite.decodeSequentially()
        var decoding = true
        var groups: List<ComboGroupDto>? = null
        while (decoding) {
            val i: Int = composite.decodeElementIndex(descriptor)
            if (i == -1) {
                decoding = false
            } else if (i == 0) {
                // Each groups element read overwrites the local, and the loop stops once
                // decodeElementIndex returns -1.
                groups = composite.decodeNullableSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<ComboGroupDto>>, groups)
            } else {
                throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        return ComboResponse(groups)
    }
    
    /**
     * Wraps the companion's index 0 entry as nullable to match the nullable groups property.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf((ComboResponse.childSerializers[0] as KSerializer<List<String>>).nullable)
}
