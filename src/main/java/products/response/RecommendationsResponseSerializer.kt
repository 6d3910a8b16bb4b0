// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import products.response.Item as CategoryItem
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Converts RecommendationsResponse to and from a two-element structure: an optional nullable title
 * and a required list of Item, aliased here as CategoryItem, under the key recommended_items.
 */
object RecommendationsResponseSerializer : GeneratedSerializer<RecommendationsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.RecommendationsResponse", RecommendationsResponseSerializer, 2).apply {
        addElement("title", true)
        // This element is not optional, so the list is always written and must be present when
        // decoding.
        addElement("recommended_items", false)
    }
    
    override fun serialize(encoder: Encoder, value: RecommendationsResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // The title is skipped when null unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        }
        // The list is written unconditionally through the non-nullable element call, since items
        // is required.
        composite.encodeSerializableElement(descriptor, 1, RecommendationsResponse.childSerializers[1] as KSerializer<List<CategoryItem>>, value.items)
        composite.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): RecommendationsResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = RecommendationsResponse.childSerializers
        composite.decodeSequentially()
        var items: List<CategoryItem>? = null
        var decoding = true
        var title: String? = null
        // The value 1 records that title was seen and 2 records that items was seen; only the bit
        // for items is checked after the loop.
        var bitMask0 = 0
        while (decoding) {
            val i: Int = composite.decodeElementIndex(descriptor)
            if (i == -1) {
                decoding = false
            } else if (i == 0) {
                title = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                bitMask0 = 1 or bitMask0
            } else if (i == 1) {
                items = composite.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<CategoryItem>>, items)
                bitMask0 = 2 or bitMask0
            } else {
                throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // "recommended_items" is a required element
        if (bitMask0 and 2 != 2) {
            // For example, input with only title gives a mask of 1, and 1 and 2 = 0, which is not
            // 2, so decoding fails because items is missing. Input with items but no title gives a
            // mask of 2 and passes.
            throwMissingFieldException(bitMask0, 2, descriptor)
        }
        // Passing the mask check means items was assigned a non-null list, so this !! holds; title
        // stays null when it is absent.
        return RecommendationsResponse(title, items!!)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = RecommendationsResponse.childSerializers
        // The !! requires the companion array to hold a serializer at index 1. The same entry is
        // cast to a list serializer for both encoding and decoding.
        return arrayOf(StringSerializer.nullable, childSerializers[1]!!)
    }
}
