/*
 * Maps PreviousOrdersLine to and from a structure of three optional string keys, image, source and
 * title, at indexes 0 to 2. serialize writes a key only when its value is non-null or the encoder
 * is set to encode defaults. deserialize reads the keys in any order into locals that start as
 * null, so an absent key and an explicit null both give null. The values reach the
 * PreviousOrdersLine constructor in index order, and childSerializers reports a nullable string
 * serializer for each index.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object PreviousOrdersLineSerializer : GeneratedSerializer<PreviousOrdersLine> {
    /**
     * The count 3 matches the three addElement calls, and the call order fixes each name's index,
     * which the other methods rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.PreviousOrdersAttrs.Line", PreviousOrdersLineSerializer, 3).apply {
        addElement("image", true)
        addElement("source", true)
        addElement("title", true)
    }

    override fun serialize(encoder: Encoder, value: PreviousOrdersLine) {
        val output = encoder.beginStructure(descriptor)
        // For example, a null image with defaults off leaves the image key out of the output
        // entirely.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.image != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.image)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.source != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.source)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.title)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PreviousOrdersLine {
        val input = decoder.beginStructure(descriptor)
        // The result is not used: elements are always read by index
        input.decodeSequentially()
        var image: String? = null
        var source: String? = null
        var title: String? = null
        var isRunning = true
        while (isRunning) {
            // -1 ends the loop; any index above 2 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isRunning = false
                // The last value read wins when the same key appears twice.
                0 -> image = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, image)
                1 -> source = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, source)
                2 -> title = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Arguments follow index order: image, source, title. All three are strings, so swapping
        // two would move values between keys with no error.
        return PreviousOrdersLine(image, source, title)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
}
