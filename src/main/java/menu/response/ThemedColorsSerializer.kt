// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes ThemedColors as a structure of two optional, nullable string elements, dark at index
 * 0 and light at index 1.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object ThemedColorsSerializer : GeneratedSerializer<ThemedColors> {
    /**
     * Both elements are optional, so either key may be absent from input, and the class defaults
     * both to null.
     */
    override val descriptor: SerialDescriptor
     = PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.ThemedColors", ThemedColorsSerializer, 2).apply {
        addElement("dark", true)
        addElement("light", true)
    }

    public override fun serialize(encoder: Encoder, value: ThemedColors) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // A null dark is left out of the output unless output.shouldEncodeElementDefault holds for it. A non-null value is
        // always written. The same rule applies to light below.
        if (output.shouldEncodeElementDefault(desc, 0) || value.dark != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.dark)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.light != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.light)
        }
        output.endStructure(desc)
    }


    /**
     * Unlike the other serializers here, no seen mask is kept: a missing key just leaves its local
     * at null, so empty input such as {} in Json decodes to ThemedColors(null, null).
     */
    override fun deserialize(decoder: Decoder): ThemedColors {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        var inputDark: String? = null
        var inputLight: String? = null

        var stateCheck = true
        while (stateCheck) {
            val index = input.decodeElementIndex(desc)
            // Each reported index overwrites its local; anything other than 0 or 1 throws
            // UnknownFieldException, and DECODE_DONE ends the loop.
            when (index) {
                CompositeDecoder.DECODE_DONE -> stateCheck = false
                0 -> {
                    inputDark = input.decodeNullableSerializableElement(desc, 0, StringSerializer, inputDark)
                }
                1 -> {
                    inputLight = input.decodeNullableSerializableElement(desc, 1, StringSerializer, inputLight)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)

        // Values go to the constructor by position, dark first, so the order here must follow the
        // class's parameter order.
        return ThemedColors(inputDark, inputLight)
    }



    /**
     * Nullable string serializers for indexes 0 and 1, which feed the descriptor's element
     * descriptors.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    }
}
