// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Turns ApiSettingsResponse into one settings element and back, and hands the nested object to
 * SettingsSerializer.
 */
object ApiSettingsResponseSerializer : GeneratedSerializer<ApiSettingsResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "java.ru.veldarex.feature.remote.settings.ApiSettingsResponse",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement("settings", false)
    }

    override fun deserialize(decoder: Decoder): ApiSettingsResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The result of this call is not used, and every element is read through
        // decodeElementIndex below.
        compositeDecoder.decodeSequentially()
        var value: Any? = null
        var index = 0
        var finished = false
        while (!finished) {
            // Keys are read in any order until -1 (CompositeDecoder.DECODE_DONE), and bit 0 of
            // index records that settings was seen.
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    // The earlier value is passed back, so a repeated settings key may be merged
                    // by the format instead of simply replaced.
                    value = compositeDecoder.decodeSerializableElement(descriptor, 0, SettingsSerializer, value as ConfigSettings?)
                    index = index or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is handed on so that the constructor rejects a missing settings element, not
        // this method.
        return ApiSettingsResponse(index, value as ConfigSettings?)
    }

    override fun serialize(encoder: Encoder, value: ApiSettingsResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // After construction settings is non-null, so it is always written with the non-nullable
        // serializer.
        compositeEncoder.encodeSerializableElement(descriptor, 0, SettingsSerializer, value.settings)
        compositeEncoder.endStructure(descriptor)
    }

    fun c() {
    }

    /**
     * Lists one serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(SettingsSerializer)
    }
}
