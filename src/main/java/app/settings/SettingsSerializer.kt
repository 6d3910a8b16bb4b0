// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.settings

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
 * Reads and writes ConfigSettings as nine elements whose serial names differ from the property
 * names: ab_tests is attributes, update_status is label, menu_stories_shown is enabled,
 * menu_badges_enabled is visible, store_review is editable, questions is items, fake_doors is
 * tags, galvenor is required and element 8 is readOnly.
 */
object SettingsSerializer : GeneratedSerializer<ConfigSettings> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "java.ru.veldarex.feature.remote.settings.ApiSettingsResponse.Settings",
        generatedSerializer = this,
        elementsCount = 9
    ).apply {
        // Passing true marks every element optional, so any subset of them, including none, may be
        // absent. The indices 0 to 8 here must match serialize, deserialize, childSerializers and
        // the SERIALIZERS slots 0, 5 and 6.
        addElement("ab_tests", true)
        addElement("update_status", true)
        addElement("menu_stories_shown", true)
        addElement("menu_badges_enabled", true)
        addElement("store_review", true)
        addElement("questions", true)
        addElement("fake_doors", true)
        addElement("galvenor", true)
        addElement("sber_spasibo_loyalty_enabled", true)
    }

    override fun serialize(encoder: Encoder, value: ConfigSettings) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Only slots 0, 5 and 6 of SERIALIZERS are used, for the map and the two lists, and the
        // other elements use the built-in String and Boolean serializers.
        val serializers = ConfigSettings.SERIALIZERS
        // Each element is written when the encoder asks for it or when it differs from its default
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.attributes != emptyMap<Any?, Any?>()) {
            // attributes is non-nullable here and is skipped only when its contents equal an empty
            // map, so any empty map counts as the default.
            compositeEncoder.encodeSerializableElement(descriptor, 0, serializers[0], value.attributes)
        }
        // label is skipped only when it is null, so an empty string is still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.label != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
        }
        // Booleans are compared with false, so a null value counts as different and is written as
        // an explicit null. For example, enabled = null is written, while enabled = false is
        // skipped unless shouldEncodeElementDefault returns true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.enabled != false) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.enabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.visible != false) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.visible)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.editable != false) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.editable)
        }
        // items and tags are skipped only when they are null, so an empty list still counts as
        // different and is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.items != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, serializers[5], value.items)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.tags != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, serializers[6], value.tags)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.required != false) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.required)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.readOnly != false) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.readOnly)
        }
        compositeEncoder.endStructure(descriptor)
    }

    fun c() {
    }

    override fun deserialize(decoder: Decoder): ConfigSettings {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = ConfigSettings.SERIALIZERS
        // The result of this call is not used, and every element goes through decodeElementIndex.
        compositeDecoder.decodeSequentially()
        // The local names do not follow element order: value9 holds element 0 (ab_tests), and
        // value through value8 hold elements 1 to 8.
        var value: Any? = null
        var value2: Any? = null
        var value3: Any? = null
        var value4: Any? = null
        var value5: Any? = null
        var value6: Any? = null
        var value7: Any? = null
        var value8: Any? = null
        var value9: Any? = null
        var index = 0
        var finished = false
        // Each decoded element sets bit 1 shl its index, so ab_tests is 1, update_status is 2 and
        // so on up to 256 for element 8. Input with only menu_stories_shown and questions gives 4
        // or 32 = 36, and the other seven elements reach the constructor as null with their bits
        // clear.
        while (!finished) {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    // Each decode passes the earlier value, so a repeated key may be merged by the
                    // format instead of replaced.
                    value9 = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], value9 as Map<String, Any>?)
                    index = index or 1
                }
                1 -> {
                    value = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value as String?)
                    index = index or 2
                }
                2 -> {
                    value2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value2 as Boolean?)
                    index = index or 4
                }
                3 -> {
                    value3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value3 as Boolean?)
                    index = index or 8
                }
                4 -> {
                    value4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value4 as Boolean?)
                    index = index or 16
                }
                5 -> {
                    value5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, serializers[5], value5 as List<Any>?)
                    index = index or 32
                }
                6 -> {
                    value6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, serializers[6], value6 as List<Any>?)
                    index = index or 64
                }
                7 -> {
                    value7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value7 as Boolean?)
                    index = index or 128
                }
                8 -> {
                    value8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value8 as Boolean?)
                    index = index or 256
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // After the mask, the arguments follow element order 0 to 8.
        return ConfigSettings(
            index,
            value9 as Map<String, Any>?,
            value as String?,
            value2 as Boolean?,
            value3 as Boolean?,
            value4 as Boolean?,
            value5 as List<Any>?,
            value6 as List<Any>?,
            value7 as Boolean?,
            value8 as Boolean?
        )
    }

    /**
     * Element 0 stays non-nullable, matching encodeSerializableElement in serialize. Elements 1 to
     * 8 are wrapped with nullable, like their nullable encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ConfigSettings.SERIALIZERS
        return arrayOf<KSerializer<*>>(
            serializers[0],
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            (serializers[5] as KSerializer<Any>).nullable,
            (serializers[6] as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }
}
