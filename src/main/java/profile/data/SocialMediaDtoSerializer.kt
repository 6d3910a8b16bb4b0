// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes and decodes SocialMediaDto by hand against the plugin-internal serializer API. Three
 * nullable string fields are addressed by descriptor indices 0, 1 and 2, in the order the elements
 * are added below.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode")
internal object SocialMediaDtoSerializer : GeneratedSerializer<SocialMediaDto> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.profile.impl.data.SocialMediaDto", this, 3).apply {
            // Passing true marks the element optional, so a missing key is accepted and the field
            // stays null.
            addElement("icon_url", true)
            addElement("link", true)
            addElement("analytics_name", true)
        }

    override fun serialize(encoder: Encoder, value: SocialMediaDto): Unit {
        val structuredEncoder = encoder.beginStructure(descriptor)
        // A null field is written only if the encoder is set to encode defaults. For example, a
        // null link with that setting off produces no "link" key.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.iconUrl)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 1) || value.link != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.link)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 2) || value.analyticsName != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.analyticsName)
        }
        structuredEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SocialMediaDto {
        val structuredDecoder = decoder.beginStructure(descriptor)
        // The result is not used: elements are always read by index.
        structuredDecoder.decodeSequentially()
        // Bit mask of the keys that were read: 1 is icon_url, 2 is link and 4 is analytics_name. A
        // payload with only link and analytics_name gives 6.
        var seen = 0
        var iconUrl: String? = null
        var link: String? = null
        var analyticsName: String? = null
        var reading = true
        while (reading) {
            // The loop ends when the decoder returns -1. Any index other than 0 to 2 throws
            // UnknownFieldException.
            when (val i = structuredDecoder.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // When a key repeats, the later decoded value replaces the earlier one.
                    iconUrl = structuredDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, iconUrl)
                    seen = seen or 1
                }

                1 -> {
                    link = structuredDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, link)
                    seen = seen or 2
                }

                2 -> {
                    analyticsName = structuredDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, analyticsName)
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the DTO is built, which follows the beginStructure call
        // made at the start.
        structuredDecoder.endStructure(descriptor)
        return SocialMediaDto(seen, iconUrl, link, analyticsName)
    }

    /**
     * Lists the element serializers in descriptor order, one nullable string serializer for each
     * of the three indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
}
