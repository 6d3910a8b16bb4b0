// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Decodes and encodes NegativePointsResponseDto as a structure with one element, "destination", at
 * index 0, and is the serializer named in the DTO's Serializable annotation.
 */
object NegativePointsResponseSerializer : GeneratedSerializer<NegativePointsResponseDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.feedback.impl.data.models.NegativePointsResponseDto",
        this,
        1,
    ).apply {
        // The true flag marks the element optional, so input without it still decodes.
        addElement("destination", true)
    }

    override fun deserialize(decoder: Decoder): NegativePointsResponseDto {
        var destination = null as String?
        // Bit 0 is set once "destination" has been read.
        var seen = 0
        val compoundInput = decoder.beginStructure(descriptor)
        // The result is not checked, so elements are always read through the index loop below.
        compoundInput.decodeSequentially()
        var loop = true
        while (loop) {
            // Returns -1 once the structure has no more elements, which ends the loop.
            val decodeElementIndex = compoundInput.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    // Index 0 is the only element, so any other index the format reports fails
                    // here.
                    throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
                } else {
                    // A repeated key overwrites the earlier value.
                    destination = compoundInput.decodeStringElement(this.descriptor, 0)
                    seen = seen or 1
                }
            } else {
                loop = false
            }
        }
        compoundInput.endStructure(descriptor)
        // In JSON, {} leaves seen at 0 and yields "none", while {"destination":"x"} sets seen to 1
        // and yields "x".
        return NegativePointsResponseDto(seen, destination)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // One non-null String serializer, matching the single element.
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: NegativePointsResponseDto) {
        val compoundOutput = encoder.beginStructure(descriptor)
        // The default "none" is left out unless the encoder asks for defaults. Decoding then
        // restores "none" through the DTO's fallback.
        if (compoundOutput.shouldEncodeElementDefault(descriptor, 0) || value.destination != "none") {
            compoundOutput.encodeStringElement(
                descriptor,
                0,
                value.destination,
            )
        }
        // Closes the structure opened above, after the optional element write.
        compoundOutput.endStructure(
            descriptor,
        )
    }
}
