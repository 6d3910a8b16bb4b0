// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package model

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes PushTokenInput as a two-element structure: index 0 is type, index 1 is push_token, and
 * these indices must match across the descriptor, serialize, deserialize and childSerializers.
 */
object PushTokenInputSerializer : GeneratedSerializer<PushTokenInput> {

    /**
     * The count 2 must equal the number of addElement calls, and both elements are marked
     * non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.receiver.push.impl.data.models.PushTokenInput", this, 2).apply {
        addElement("type", false)
        addElement("push_token", false)
    }

    override fun serialize(encoder: Encoder, value: PushTokenInput) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        output.encodeStringElement(descriptor, 1, value.token)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PushTokenInput {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        // Bitmask of decoded fields: 0x1 for type, 0x2 for push_token.
        var seen1 = 0
        var input1: String? = null
        var input2: String? = null

        var flag = true
        while (flag) {
            // A repeated key overwrites the earlier value, and any index other than 0, 1 or -1
            // throws UnknownFieldException.
            when (val tempInt = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> flag = false
                0 -> {
                    input1 = input.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x00000001
                }
                1 -> {
                    input2 = input.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0x00000002
                }
                else -> throw UnknownFieldException(tempInt)
            }
        }

        input.endStructure(descriptor)
        // both fields are required
        if (3 != (seen1 and 3)) {
            // Example: with only type present, seen1 is 1 and 1 and 3 is 1, not 3, so push_token
            // is reported missing.
            kotlinx.serialization.internal.throwMissingFieldException(seen1, 3, descriptor)
            throw NullPointerException()
        }
        // Both non-null assertions hold because the mask check has confirmed that both strings
        // were set.
        return PushTokenInput(input1!!, input2!!)
    }

    /**
     * Order matches the element indices, and both are strings.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
}
