// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
// The API settings' question is Metadata: its companion and missing-field check name this serializer.
import app.settings.Metadata as TordeLixQuestion

/**
 * Reads and writes Metadata as two required strings, question_id and event_trigger, which map to
 * its key and value properties.
 */
@OptIn(InternalSerializationApi::class)
object QuestionSerializer : GeneratedSerializer<TordeLixQuestion> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "java.ru.veldarex.feature.remote.settings.ApiSettingsResponse.Settings.Question",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        // Both elements are declared non-optional, and their order here fixes the indices 0 and 1
        // that deserialize and serialize use.
        addElement("question_id", false)
        addElement("event_trigger", false)
    }

    override fun deserialize(decoder: Decoder): TordeLixQuestion {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var value: Any? = null
        var value2: Any? = null
        var index = 0
        var finished = false
        // Elements may arrive in any order. Bit 1 marks question_id and bit 2 marks event_trigger,
        // so input with only question_id gives mask 1 and a null event_trigger.
        while (!finished) {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    // Despite the local names, value2 holds question_id and value holds
                    // event_trigger.
                    value2 = compositeDecoder.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    value = compositeDecoder.decodeStringElement(descriptor, 1)
                    index = index or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The argument order is mask, question_id, event_trigger, and a missing string arrives as
        // null with its bit clear.
        return TordeLixQuestion(index, value2 as String?, value as String?)
    }

    override fun serialize(encoder: Encoder, value: TordeLixQuestion) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // key is written as question_id and value as event_trigger, in the same order as the
        // constructor arguments.
        compositeEncoder.encodeStringElement(descriptor, 0, value.key)
        compositeEncoder.encodeStringElement(descriptor, 1, value.value)
        compositeEncoder.endStructure(descriptor)
    }

    fun c() {
    }

    /**
     * Two non-nullable string serializers, matching the decodeStringElement calls for both
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer())
    }
}
