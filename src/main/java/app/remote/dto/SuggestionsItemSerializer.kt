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
 * Reads and writes ConfigEnvelope as two elements: 0, "data", a nested SuggestionsItemData handled
 * by SuggestionsItemDataSerializer, and 1, "value", a string; indexes and names must agree across
 * all four members.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SuggestionsItemSerializer :
    GeneratedSerializer<ConfigEnvelope> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GetSuggestionsResponse.SuggestionsItem",
        this,
        2,
    ).apply {
        addElement("data", false)
        addElement("value", false)
    }

    /**
     * data may be null and uses the nested serializer; value is a non-null String.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        SuggestionsItemDataSerializer.nullable,
        String.serializer(),
    )

    override fun serialize(encoder: Encoder, value: ConfigEnvelope) {
        val output = encoder.beginStructure(descriptor)

        // The options property goes out under the key data and name under value; a null options is
        // encoded as null.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            SuggestionsItemDataSerializer,
            value.options,
        )
        output.encodeStringElement(descriptor, 1, value.name)

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConfigEnvelope {
        val input = decoder.beginStructure(descriptor)

        // Both start as null; valueField stays null if value never appears and is passed to
        // ConfigEnvelope as is.
        var optionsField: SuggestionsItemData? = null
        var valueField: String? = null
        // bit mask of the decoded elements
        var seen = 0
        for (valueIndex in generateSequence(true) { true }) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    optionsField =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            SuggestionsItemDataSerializer,
                            optionsField,
                        )
                    // data sets bit 1 and value sets bit 2, so complete input gives 3 and input
                    // with only value gives 2.
                    seen = seen or 1
                }

                1 -> {
                    // Unlike element 0, this reads a string with no null case.
                    valueField = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                // DECODE_DONE ends the loop; any other unexpected index throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return ConfigEnvelope(
            seen,
            optionsField,
            valueField,
        )
    }
}
