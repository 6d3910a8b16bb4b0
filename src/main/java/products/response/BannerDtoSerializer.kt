/*
 * Converts BannerDto to and from a seven-element structure in which every element is optional and
 * nullable. serialize and deserialize walk the same descriptor indices, 0 to 6. Index 6 uses the
 * GroupDto list serializer held in BannerDto's companion array, cast to its list type. The other
 * six indices use the plain string serializer. No element is required, so decoding keeps no bit
 * mask, and any key that does not appear simply leaves its field null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BannerDtoSerializer : GeneratedSerializer<BannerDto> {
    /**
     * The order of these calls fixes the element indices used by serialize, deserialize and
     * childSerializers. Inserting or reordering an element means changing all four places
     * together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.BannerDto", BannerDtoSerializer, 7).apply {
        addElement("title", true)
        addElement("title_color", true)
        addElement("description", true)
        addElement("description_color", true)
        addElement("background", true)
        addElement("button_text", true)
        addElement("groups", true)
    }
    
    override fun serialize(encoder: Encoder, value: BannerDto) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each field is skipped when null unless the format requests default values. For example,
        // a banner with only title set writes a single key.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.titleColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.titleColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.description)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.descriptionColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.descriptionColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.background != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.background)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.buttonText != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.buttonText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.groups != null) {
            // This cast depends on BannerDto keeping an ArrayListSerializer of GroupDto at index 6
            // of its companion array.
            composite.encodeNullableSerializableElement(descriptor, 6, BannerDto.childSerializers[6] as KSerializer<List<GroupDto>>, value.groups)
        }
        composite.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): BannerDto {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // The array is read once before the loop and reused whenever index 6 appears.
        val childSerializers = BannerDto.childSerializers
        composite.decodeSequentially()
        var title: String? = null
        var titleColor: String? = null
        var description: String? = null
        var descriptionColor: String? = null
        var background: String? = null
        var buttonText: String? = null
        var groups: List<GroupDto>? = null
        var flag = true
        while (flag) {
            // Elements may arrive in any order. The loop runs until decodeElementIndex returns -1
            // and rejects any index above 6.
            val i: Int = composite.decodeElementIndex(descriptor)
            when (i) {
                -1 -> flag = false
                0 -> title = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                1 -> titleColor = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, titleColor)
                2 -> description = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description)
                3 -> descriptionColor = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, descriptionColor)
                4 -> background = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, background)
                5 -> buttonText = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, buttonText)
                6 -> groups = composite.decodeNullableSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<List<GroupDto>>, groups)
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Absent keys leave their locals null, which matches the constructor defaults, so decoding
        // never throws over a missing element.
        return BannerDto(title, titleColor, description, descriptionColor, background, buttonText, groups)
    }
    
    /**
     * The list entry is wrapped as nullable to match the nullable groups property.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, (BannerDto.childSerializers[6] as KSerializer<List<GroupDto>>).nullable)
}
