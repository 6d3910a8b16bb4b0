// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import products.response.Data as SearchData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Handles SearchResponse as a one-element structure; all three methods delegate the content of
 * data to SearchDataSerializer.
 */
object SearchResponseSerializer : GeneratedSerializer<SearchResponse> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.SearchResponse", this, 1).apply {
        // Marked non-optional, which is why deserialize checks bit 0x1 after the loop.
        addElement("data", false)
    }

    override fun serialize(encoder: Encoder, value: SearchResponse) {
        val localDescriptor = descriptor
        val localOutput = encoder.beginStructure(localDescriptor)
        // Written without a null check, so data is emitted even when null, as an explicit null in
        // formats such as Json.
        localOutput.encodeNullableSerializableElement(localDescriptor, 0, SearchDataSerializer, value.data)
        localOutput.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): SearchResponse {
        val localDescriptor = descriptor
        val localInput = decoder.beginStructure(localDescriptor)
        localInput.decodeSequentially()
        var local0: SearchData? = null
        var localBitMask = 0
        var localDone = false
        while (!localDone) {
            // The loop ends at -1. Index 0 is the only valid element, and any other index throws
            // UnknownFieldException.
            val localIndex = localInput.decodeElementIndex(localDescriptor)
            when (localIndex) {
                -1 -> {
                    localDone = true
                }
                0 -> {
                    // A key that is present with a null value still sets bit 0x1. An explicit null
                    // therefore passes the required check, while a missing key does not.
                    local0 = localInput.decodeNullableSerializableElement(localDescriptor, 0, SearchDataSerializer, local0)
                    localBitMask = localBitMask or 0x1
                }
                else -> throw UnknownFieldException(localIndex)
            }
        }
        localInput.endStructure(localDescriptor)
        // "data" must be present, though it may be null
        if ((localBitMask and 0x1) != 0x1) {
            // With a mask of 0, the exception names data as missing.
            throwMissingFieldException(localBitMask, 0x1, localDescriptor)
        }
        // local0 may be null here, and SearchResponse receives it as is.
        return SearchResponse(local0)
    }

    /**
     * The nullable wrapper matches the nullable data element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SearchDataSerializer.nullable)
}
