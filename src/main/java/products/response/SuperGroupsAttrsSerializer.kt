// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps SuperGroupsAttrs to and from a seven-element structure through kotlinx.serialization's
 * plugin-internal serializer contract. id is a plain Long. Every other element is nullable and
 * uses ThemedColorsSerializer, GroupButtonSerializer, StorySerializer, the String serializer, or
 * the nested list serializer at slot 6 of SuperGroupsAttrs.childSerializers.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object SuperGroupsAttrsSerializer : GeneratedSerializer<SuperGroupsAttrs> {
    /**
     * Descriptor order sets the shared indexes for serialize, deserialize, childSerializers and
     * the bit mask. rows, at index 6, carries a List<List<RowItem>>.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.SuperGroupsAttrs", this, 7).apply {
        addElement("background_colors", true)
        addElement("button", true)
        addElement("id", true)
        addElement("source", true)
        addElement("title", true)
        addElement("story", true)
        addElement("rows", true)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SuperGroupsAttrs) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.backgroundColors != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ThemedColorsSerializer, value.backgroundColors)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.button != null) {
            output.encodeNullableSerializableElement(descriptor, 1, GroupButtonSerializer, value.button)
        }
        // id is a primitive Long, so it is written with encodeLongElement and skipped only when it
        // equals -1 and defaults are not being encoded.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.id != -1L) {
            output.encodeLongElement(descriptor, 2, value.id)
        }
        // This skip test compares against a string, not null, so a null source is still written as
        // an explicit null; title below follows the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.source != "") {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.source)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.title != "") {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.story != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StorySerializer, value.story)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.rows != null) {
            // The unchecked cast assumes slot 6 of SuperGroupsAttrs.childSerializers handles
            // List<List<RowItem>>. deserialize and childSerializers repeat the same cast, so
            // changing that slot's type affects all three.
            output.encodeNullableSerializableElement(descriptor, 6, SuperGroupsAttrs.childSerializers[6] as KSerializer<List<List<RowItem>>>, value.rows)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SuperGroupsAttrs {
        val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
        var local0: ThemedColors? = null
        var local1: GroupButton? = null
        // Unlike the other locals, id starts at 0 rather than null, and that 0 reaches the
        // constructor with bit 4 clear when id is absent from the input.
        var local2: Long = 0L
        var local3: String? = null
        var local4: String? = null
        var local5: Story? = null
        var local6: List<List<RowItem>>? = null
        var index: Int = 0
        // Elements are always read by index; the sequential mode is queried but not used.
        input.decodeSequentially()
        while (true) {
            // -1 signals that the structure is finished; any index outside 0..6 throws
            // UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, ThemedColorsSerializer, local0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, GroupButtonSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // decodeLongElement takes no previous value; a repeated id key simply
                    // overwrites local2.
                    local2 = input.decodeLongElement(descriptor, 2, )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, StorySerializer, local5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, SuperGroupsAttrs.childSerializers[6] as KSerializer<List<List<RowItem>>>, local6)
                    bitMask0 = bitMask0 or 64
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Bits follow descriptor order, from 1 for background_colors to 64 for rows. Input with
        // only id and rows gives 4 + 64 = 68 in seen1.
        return SuperGroupsAttrs(seen1 = bitMask0, backgroundColors = local0, button = local1, id = local2, source = local3, title = local4, story = local5, rows = local6)
    }

    /**
     * Slot 2 is the only serializer not wrapped in nullable, matching the non-null Long used for
     * id in serialize and deserialize.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(
                ThemedColorsSerializer.nullable,
                GroupButtonSerializer.nullable,
                Long.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                StorySerializer.nullable,
                (SuperGroupsAttrs.childSerializers[6] as KSerializer<List<List<RowItem>>>).nullable,
            )
    }
}
