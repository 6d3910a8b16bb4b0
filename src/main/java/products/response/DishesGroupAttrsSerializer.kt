/*
 * Serializer for DishesGroupAttrs whose ten elements are all optional and nullable, so neither
 * direction tracks which keys were seen. Element indices 0 to 9 tie together the descriptor order,
 * the childSerializers array, the encode conditions and the decode branches. The list-typed
 * elements at indices 0 and 3 take their serializers from the DishesGroupAttrs companion array,
 * while the rest use built-in serializers or GroupButtonSerializer. Any index outside 0 to 9
 * reported by the decoder raises UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DishesGroupAttrsSerializer : GeneratedSerializer<DishesGroupAttrs> {
    /**
     * Marking every element optional lets input omit any key. The order of these calls fixes each
     * element's index, which must stay in step with childSerializers and with the index arguments
     * in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.products.impl.data.response.DishesGroupAttrs") {
            val children = childSerializers()
            element("colors", children[0].descriptor, isOptional = true)
            element("id", children[1].descriptor, isOptional = true)
            element("title", children[2].descriptor, isOptional = true)
            element("items", children[3].descriptor, isOptional = true)
            element("image", children[4].descriptor, isOptional = true)
            element("short_title", children[5].descriptor, isOptional = true)
            element("source", children[6].descriptor, isOptional = true)
            element("source_title", children[7].descriptor, isOptional = true)
            element("button", children[8].descriptor, isOptional = true)
            element("is_show_button", children[9].descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: DishesGroupAttrs) {
        val targetDescriptor = descriptor
        val encoder = encoder.beginStructure(targetDescriptor)
        // Only slots 0 and 3 of the companion array are read, and each is cast unchecked to the
        // list type for that position, so the array must hold matching list serializers at those
        // indices.
        val internalSerializers = DishesGroupAttrs.childSerializers
        
            // Each element is skipped when null unless the format asks for defaults, so null is
            // treated as the default. For example, with defaults off, colors = null, id = 5 and
            // title = "A" writes only id and title. A non-null empty list is still written.
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 0) || value.colors != null) encoder.encodeNullableSerializableElement<List<String>>(targetDescriptor, 0, internalSerializers[0] as KSerializer<List<String>>, value.colors)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 1) || value.id != null) encoder.encodeNullableSerializableElement<Int>(targetDescriptor, 1, Int.serializer(), value.id)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 2) || value.title != null) encoder.encodeNullableSerializableElement<String>(targetDescriptor, 2, String.serializer(), value.title)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 3) || value.items != null) encoder.encodeNullableSerializableElement<List<DishesGroupItem>>(targetDescriptor, 3, internalSerializers[3] as KSerializer<List<DishesGroupItem>>, value.items)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 4) || value.image != null) encoder.encodeNullableSerializableElement<String>(targetDescriptor, 4, String.serializer(), value.image)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 5) || value.shortTitle != null) encoder.encodeNullableSerializableElement<String>(targetDescriptor, 5, String.serializer(), value.shortTitle)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 6) || value.source != null) encoder.encodeNullableSerializableElement<String>(targetDescriptor, 6, String.serializer(), value.source)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 7) || value.sourceTitle != null) encoder.encodeNullableSerializableElement<String>(targetDescriptor, 7, String.serializer(), value.sourceTitle)
            // GroupButton uses its own serializer object directly rather than a slot from the
            // companion array.
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 8) || value.button != null) encoder.encodeNullableSerializableElement<GroupButton>(targetDescriptor, 8, GroupButtonSerializer, value.button)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 9) || value.isShowButton != null) encoder.encodeNullableSerializableElement<Boolean>(targetDescriptor, 9, Boolean.serializer(), value.isShowButton)

        encoder.endStructure(targetDescriptor)
        
    }

    /**
     * Every local starts at null and stays null when its key is absent, so a missing key and an
     * explicit null both give null in the result. No missing-field check follows because nothing
     * is required.
     */
    override fun deserialize(decoder: Decoder): DishesGroupAttrs {
        var local_colors: List<String>? = null
        var local_id: Int? = null
        var local_title: String? = null
        var local_items: List<DishesGroupItem>? = null
        var local_image: String? = null
        var local_shortTitle: String? = null
        var local_source: String? = null
        var local_sourceTitle: String? = null
        var local_button: GroupButton? = null
        var local_isShowButton: Boolean? = null
    
        val decoder = decoder.beginStructure(descriptor)
        val internalSerializers = DishesGroupAttrs.childSerializers
        deserialize@while (true) {
            
                when (val decoded = decoder.decodeElementIndex(descriptor)) {
                    -1 -> break@deserialize
                    // The current local is passed as the previous value, so a key that appears
                    // twice is decoded again with the earlier result handed to the serializer.
                    0 -> local_colors = decoder.decodeNullableSerializableElement(descriptor, 0, (internalSerializers[0] as KSerializer<List<String>>), local_colors)
                    1 -> local_id = decoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local_id)
                    2 -> local_title = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local_title)
                    3 -> local_items = decoder.decodeNullableSerializableElement(descriptor, 3, (internalSerializers[3] as KSerializer<List<DishesGroupItem>>), local_items)
                    4 -> local_image = decoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local_image)
                    5 -> local_shortTitle = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local_shortTitle)
                    6 -> local_source = decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local_source)
                    7 -> local_sourceTitle = decoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), local_sourceTitle)
                    8 -> local_button = decoder.decodeNullableSerializableElement(descriptor, 8, GroupButtonSerializer, local_button)
                    9 -> local_isShowButton = decoder.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), local_isShowButton)
                    else -> throw kotlinx.serialization.UnknownFieldException(decoded)
                }
            
        }
        decoder.endStructure(descriptor)
        return DishesGroupAttrs(colors = local_colors, id = local_id, title = local_title, items = local_items, image = local_image, shortTitle = local_shortTitle, source = local_source, sourceTitle = local_sourceTitle, button = local_button, isShowButton = local_isShowButton)
    }

    /**
     * Each entry is wrapped in nullable so the descriptor records every element as nullable. The
     * companion array supplies the two list serializers and the other eight are built here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val internalSerializers = DishesGroupAttrs.childSerializers
        return arrayOf(
            (internalSerializers[0] as KSerializer<List<String>>).nullable, Int.serializer().nullable, String.serializer().nullable, (internalSerializers[3] as KSerializer<List<DishesGroupItem>>).nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, GroupButtonSerializer.nullable, Boolean.serializer().nullable
        )
    }
}
