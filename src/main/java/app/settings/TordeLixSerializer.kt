// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings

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
// The API settings' fake door is ContentInfo: its companion and missing-field check name this serializer.
import app.settings.ContentInfo as TordeLix

/**
 * Reads and writes ContentInfo as five required elements. The serial names map to properties as
 * follows: id to version, type to name, background to author, image_url to description and
 * description to url.
 */
@OptIn(InternalSerializationApi::class)
object TordeLixSerializer : GeneratedSerializer<TordeLix> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "java.ru.veldarex.feature.remote.settings.ApiSettingsResponse.Settings.TordeLix",
        generatedSerializer = this,
        elementsCount = 5
    ).apply {
        // All five are declared non-optional, yet elements 1 to 4 use nullable string serializers,
        // so their values may be null.
        addElement("id", false)
        addElement("type", false)
        addElement("background", false)
        addElement("image_url", false)
        addElement("description", false)
    }

    override fun deserialize(decoder: Decoder): TordeLix {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var value: Any? = null
        var value2: Any? = null
        var value3: Any? = null
        var value4: Any? = null
        // i holds id and starts at 0, so if id is absent, 0 reaches the constructor with bit 0 of
        // the mask clear.
        var i = 0
        var index = 0
        var finished = false
        while (!finished) {
            // The element index is named i2 because i already holds id. Bits 1, 2, 4, 8 and 16
            // mark id, type, background, image_url and description, so a complete object gives 31
            // and one without image_url gives 23.
            when (val i2 = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    i = compositeDecoder.decodeIntElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    // Each nullable decode passes the earlier value, so a repeated key may be
                    // merged by the format instead of replaced.
                    value = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value as String?)
                    index = index or 2
                }
                2 -> {
                    value2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), value2 as String?)
                    index = index or 4
                }
                3 -> {
                    value3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), value3 as String?)
                    index = index or 8
                }
                4 -> {
                    value4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), value4 as String?)
                    index = index or 16
                }
                else -> throw UnknownFieldException(i2)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor order is mask, id, type, background, image_url, description.
        return TordeLix(index, i, value as String?, value2 as String?, value3 as String?, value4 as String?)
    }

    override fun serialize(encoder: Encoder, value: TordeLix) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // All five elements are always written, with null strings encoded as explicit nulls,
        // whereas SettingsSerializer skips default values.
        compositeEncoder.encodeIntElement(descriptor, 0, value.version)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.author)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
        // url is written under description and description under image_url, the same mapping that
        // deserialize reads back.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.url)
        compositeEncoder.endStructure(descriptor)
    }

    fun c() {
    }

    /**
     * Int stays non-nullable to match decodeIntElement, and the four strings are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Int.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }
}
