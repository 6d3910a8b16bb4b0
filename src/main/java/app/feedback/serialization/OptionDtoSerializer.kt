// PluginGeneratedSerialDescriptor and StringSerializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.feedback.serialization

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Decodes and encodes OptionDto as a structure of two optional, nullable strings: "message" at
 * index 0 and "value" at index 1. A null field is left out on encoding and a missing key decodes
 * to null, so null values round-trip without being written.
 */
object OptionDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<OptionDto> {

    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.feedback.impl.data.models.OptionDto",
        this,
        2,
    ).apply {
        // Both elements are optional, so an empty structure decodes to two nulls.
        addElement("message", true)
        addElement("value", true)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OptionDto {
        // Starting at null gives absent keys their null value.
        var message = null as String?
        var value = null as String?
        // Bit 0 marks "message", bit 1 marks "value" as read.
        var seen = 0
        val compoundInput = decoder.beginStructure(descriptor)
        // The result is not checked, so decoding always goes through the index loop.
        compoundInput.decodeSequentially()
        var loop = true
        while (loop) {
            val decodeElementIndex = compoundInput.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Only indexes 0 and 1 exist; any other index fails.
                        throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
                    } else {
                        // The previous value is passed as the old value and replaced; an explicit
                        // null in the input stores null.
                        value = compoundInput.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            value,
                        ) as String?
                        seen = seen or 2
                    }
                } else {
                    message = compoundInput.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        message,
                    ) as String?
                    seen = seen or 1
                }
            } else {
                loop = false
            }
        }
        compoundInput.endStructure(descriptor)
        // [seen] is not passed on, so a missing key and an explicit null both give null.
        return OptionDto(message, value)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Two nullable String serializers, matching the nullable reads above.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: OptionDto) {
        val compoundOutput = encoder.beginStructure(descriptor)
        // Example: message "a" with value null writes only message unless defaults are requested,
        // and it decodes back to ("a", null).
        if (compoundOutput.shouldEncodeElementDefault(descriptor, 0) || value.message != null) {
            compoundOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.message)
        }
        if (compoundOutput.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            compoundOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.value)
        }
        // Must follow both element writes to close the structure.
        compoundOutput.endStructure(descriptor)
    }

}
