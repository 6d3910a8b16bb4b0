// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SearchRequestSerializer: GeneratedSerializer<SearchRequest> {
    /**
     * The single element "query" is at index 0, and false makes it required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.SearchRequest", this, 1).apply {
            addElement("query", false)
        }

    override fun serialize(encoder: Encoder, value: SearchRequest) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // query is required, so it is always written as a plain string with no default check.
        output.encodeStringElement(serialDesc, 0, value.query)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): SearchRequest {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var tmp2: Int
        var tmp3: String? = null
        input.decodeSequentially()
        var loop = true
        while (loop) {
            // The loop runs until the decoder returns -1, and any index other than 0 throws
            // UnknownFieldException.
            tmp2 = input.decodeElementIndex(serialDesc)
            if (tmp2 != -1) {
                when (tmp2) {
                    // query is read as a non-null string, and if the key repeats, the later value
                    // replaces the earlier one.
                    0 -> tmp3 = input.decodeStringElement(serialDesc, tmp2)
                    else -> throw UnknownFieldException(tmp2)
                }
            } else loop = false
        }
        input.endStructure(serialDesc)
        // Input without "query" fails here with MissingFieldException naming the field and the
        // serial name, while {"query": "tea"} yields SearchRequest("tea").
        return SearchRequest(tmp3 ?: throw MissingFieldException("query", serialDesc.serialName))
    }

    /**
     * A plain String serializer with no nullable wrapper matches the required, non-null query.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()
        )
    }
}
