// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes BonusesAmountDto as a structure with a single optional, nullable Int element named
 * amount.
 */
@OptIn(InternalSerializationApi::class)
internal object BonusesAmountSerializer : GeneratedSerializer<BonusesAmountDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.profile.impl.data.BonusesAmountDto", this, 1)
            .apply { addElement("amount", true) }

    /**
     * A null amount is left out unless the format is set to encode defaults; a non-null value is
     * always written at index 0.
     */
    override fun serialize(encoder: Encoder, value: BonusesAmountDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.amount != null)
            output.encodeNullableSerializableElement(desc, 0, Int.serializer(), value.amount)
        output.endStructure(desc)
    }
    override fun deserialize(decoder: Decoder): BonusesAmountDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Its result is not used, so elements are always read through the index loop below.
        input.decodeSequentially()
        var running = true
        var bits = 0
        var amount: Int? = null
        while (running) {
            // Index -1 ends the structure, 0 is amount, and any other index throws
            // UnknownFieldException.
            val i = input.decodeElementIndex(desc)
            when (i) {
                -1 -> running = false
                // Bit 1 marks amount as present even when its value is null, so {} yields bits 0
                // and {"amount":null} yields bits 1; the mask goes to the constructor as its first
                // argument.
                0 -> { amount = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), amount); bits = bits or 1 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        return BonusesAmountDto(bits, amount)
    }
    /**
     * Lists the element serializer for index 0, a nullable Int that matches the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable)
}
