// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SuggestionsItemData built from the library's generated-serializer parts; the
 * descriptor, childSerializers, serialize and deserialize all address the same seven elements by
 * index 0 to 6, so adding or reordering one means changing all four together.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SuggestionsItemDataSerializer
    : GeneratedSerializer<SuggestionsItemData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GetSuggestionsResponse.SuggestionsItem.Data", this, 7
    ).apply {
        // Element indexes follow the order of these calls, so house is 0 and flat_type is 6; each
        // name is the key read and written by the format, and false marks the element as not
        // optional.
        addElement("house", false)
        addElement("stead", false)
        addElement("street_with_type", false)
        addElement("block_type", false)
        addElement("block", false)
        addElement("flat", false)
        addElement("flat_type", false)
    }

    // One nullable String serializer per element, in descriptor order, so every field accepts a
    // string or null.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun serialize(
        encoder: Encoder, value: SuggestionsItemData
    ) {
        // All seven elements are written in index order, null or not; the nullable element call
        // encodes a null field as null.
        val output = encoder.beginStructure(descriptor)

        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.house)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.stead)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.streetWithType)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.blockType)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.block)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.flat)
        output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.flatType)

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SuggestionsItemData {
        val input = decoder.beginStructure(descriptor)

        // Each field stays null unless its key appears in the input, and its current value is
        // passed back as the previous value when decoded.
        var house: String? = null
        var stead: String? = null
        // valueWithType holds element 2, street_with_type, and is the third field argument of the
        // constructor below.
        var valueWithType: String? = null
        var blockType: String? = null
        var block: String? = null
        var flat: String? = null
        var flatType: String? = null
        // bit mask of the decoded elements
        var seen = 0
        // Endless loop that ends only through the DECODE_DONE break or an exception;
        // decodeElementIndex returns the next key's index, and keys may come in any order.
        for (valueIndex in generateSequence(true) { true }) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    house = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), house)
                    // Element i sets bit 1 shl i, so input with only house and flat gives 1 or
                    // 0x20 = 0x21, and all seven keys give 0x7F; a repeated key overwrites the
                    // field and leaves its bit set.
                    seen = seen or 1
                }

                1 -> {
                    stead = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), stead)
                    seen = seen or 2
                }

                2 -> {
                    valueWithType = input.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), valueWithType
                    )
                    seen = seen or 4
                }

                3 -> {
                    blockType = input.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), blockType
                    )
                    seen = seen or 8
                }

                4 -> {
                    block = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), block)
                    seen = seen or 0x10
                }

                5 -> {
                    flat = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), flat)
                    seen = seen or 0x20
                }

                6 -> {
                    flatType =
                        input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), flatType)
                    seen = seen or 0x40
                }

                // Any index other than 0 to 6 or DECODE_DONE throws UnknownFieldException carrying
                // that index.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The mask goes first, then the fields in index order; it is what tells an absent key
        // apart from one present with a null value.
        return SuggestionsItemData(
            seen, house, stead, valueWithType, blockType, block, flat, flatType
        )
    }
}
