// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import products.response.Badge
import products.response.Button as ButtonDto2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps RowItem to and from an eleven-element structure in which every element is optional and
 * nullable, using kotlinx.serialization's plugin-internal serializer contract. Nested values go
 * through ThemedColorsSerializer, ImageToSizeSerializer, ButtonSerializer and the list serializer
 * stored at slot 1 of RowItem.childSerializers.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object SuperGroupsAttrsRowItemSerializer : GeneratedSerializer<RowItem> {
    /**
     * Element positions here are the indexes used in serialize, deserialize, childSerializers and
     * the bit mask, so reordering or inserting an element means changing all of them together.
     * Several serial names differ from property names: image_url feeds imageUrl, title_analytics
     * feeds titleAnalytics and title_colors feeds titleColors.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.RowItem", this, 11).apply {
        addElement("background_colors", true)
        addElement("badges", true)
        addElement("id", true)
        addElement("image_url", true)
        addElement("prompt", true)
        addElement("size", true)
        addElement("source", true)
        addElement("title", true)
        addElement("title_analytics", true)
        addElement("title_colors", true)
        addElement("button", true)
    }

    /**
     * Elements are written in descriptor order. Each is skipped when its value is null unless
     * shouldEncodeElementDefault returns true for that index, in which case the null itself is
     * written.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: RowItem) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // background_colors and title_colors at index 9 share ThemedColorsSerializer but remain
        // separate elements with separate properties.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.backgroundColors != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ThemedColorsSerializer, value.backgroundColors)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.badges != null) {
            // The unchecked cast assumes that slot 1 of RowItem.childSerializers
            // holds a serializer for List<Badge>; deserialize and childSerializers
            // repeat it.
            output.encodeNullableSerializableElement(descriptor, 1, RowItem.childSerializers[1] as KSerializer<List<Badge>>, value.badges)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.imageUrl != null) {
            // image_url is not a plain string here: it is encoded as an ImageToSize value.
            output.encodeNullableSerializableElement(descriptor, 3, ImageToSizeSerializer, value.imageUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.prompt != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.prompt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.size != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.size)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.source != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.source)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.titleAnalytics != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.titleAnalytics)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.titleColors != null) {
            output.encodeNullableSerializableElement(descriptor, 9, ThemedColorsSerializer, value.titleColors)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.button != null) {
            // Written with ButtonSerializer; deserialize holds the same value as ButtonDto2, the
            // local alias of Button.
            output.encodeNullableSerializableElement(descriptor, 10, ButtonSerializer, value.button)
        }
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them until it signals the end with -1.
     * An index above 10 aborts with UnknownFieldException, and a key given twice is decoded again
     * over the earlier value, so the later one wins.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): RowItem {
        val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set when element i arrives, so the masks run from 1 for background_colors to
        // 1024 for button. Input holding only id and title gives 4 + 128 = 132.
        var bitMask0: Int = 0
        var local0: ThemedColors? = null
        var local1: List<Badge>? = null
        var local2: Int? = null
        var local3: ImageToSize? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: ThemedColors? = null
        var local10: ButtonDto2? = null
        var index: Int = 0
        // Elements are always read by index; the sequential mode is queried but not used.
        input.decodeSequentially()
        while (true) {
            // decodeElementIndex returns the next element's descriptor index, so the when branches
            // below must match the descriptor order above.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, ThemedColorsSerializer, local0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, RowItem.childSerializers[1] as KSerializer<List<Badge>>, local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), local2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, ImageToSizeSerializer, local3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, ThemedColorsSerializer, local9)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    // Index 10 is the last element; a twelfth would need bit 2048 and a new
                    // descriptor entry.
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, ButtonSerializer, local10)
                    bitMask0 = bitMask0 or 1024
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Every local starts as null, so an element missing from the input reaches the constructor
        // as null with its bit clear in seen1. The mask is what lets the constructor tell an
        // absent element from one that arrived explicitly as null, since both leave the local at
        // null.
        return RowItem(seen1 = bitMask0, backgroundColors = local0, badges = local1, id = local2, imageUrl = local3, prompt = local4, size = local5, source = local6, title = local7, titleAnalytics = local8, titleColors = local9, button = local10)
    }

    /**
     * Entries follow descriptor order and wrap each element serializer in nullable, matching the
     * nullable locals in deserialize.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(
                ThemedColorsSerializer.nullable,
                (RowItem.childSerializers[1] as KSerializer<List<Badge>>).nullable,
                Int.serializer().nullable,
                ImageToSizeSerializer.nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                ThemedColorsSerializer.nullable,
                ButtonSerializer.nullable,
            )
    }
}
