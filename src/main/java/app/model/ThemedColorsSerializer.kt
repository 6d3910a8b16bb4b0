/*
 * Converts ThemedColors to and from a two-element structure holding the dark and light integers at
 * indices 0 and 1. serialize always writes both. deserialize reads them in whatever order the
 * input gives and tracks each in a two-bit mask before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ThemedColorsSerializer : GeneratedSerializer<ThemedColors> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.api.domain.ThemedColors", this, 2)
         .apply {
            // Both elements are flagged as required, which the mask check in deserialize enforces.
            addElement("dark", false)
            addElement("light", false)
         }
    override fun serialize(encoder: Encoder, value: ThemedColors) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.dark)
        output.encodeIntElement(descriptor, 1, value.light)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): ThemedColors {
        // Bit 1 marks dark and bit 2 marks light; input with only light leaves seen at 2, which
        // fails the check below.
        var seen = 0
        var dark = 0
        var light = 0
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        loop@ while(true) {
          // -1 ends reading, and any index other than 0 or 1 throws UnknownFieldException.
          when( val i = input.decodeElementIndex( descriptor)) {
              -1 -> break@loop
              0 -> {
                  dark = input.decodeIntElement(descriptor, 0)
                  seen = seen or 1
              }
              1 -> {
                  light = input.decodeIntElement(descriptor, 1)
                  seen = seen or 2
              }
              else -> throw UnknownFieldException(i)
          }
        }
        input.endStructure(descriptor)
        // both elements are required
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
            return ThemedColors( dark, light)
    }
    /**
     * The order matches the indices: dark, then light.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())
}
