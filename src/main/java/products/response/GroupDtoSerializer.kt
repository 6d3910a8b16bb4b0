/*
 * Converts GroupDto objects to and from a keyed structure of eleven optional elements, nine of
 * them plain strings or an int. The two lists, background colors at index 0 and badges at index
 * 10, take their serializers from GroupDto.childSerializers. The same array entries serve the
 * descriptor, writing and reading, so they must agree with the property types. Writing skips null
 * properties unless the format asks for defaults. Reading takes keys in any order and leaves
 * absent ones null, and since no key is required, an empty object decodes without error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package products.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GroupDtoSerializer: GeneratedSerializer<GroupDto> {
    /**
     * The eleven addElement calls match the count 11. Index order runs from "background_color" at
     * 0 to "badges" at 10, and every encode call and when branch below relies on that numbering.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.GroupDto", GroupDtoSerializer, 11).apply {
        addElement("background_color", isOptional = true)
        addElement("button_color", isOptional = true)
        addElement("button_text_color", isOptional = true)
        addElement("button_text", isOptional = true)
        addElement("button_type", isOptional = true)
        addElement("foreground_image", isOptional = true)
        // Key "source" is written from and read into the sourceLink property; the two names are
        // tied together only through index 6.
        addElement("source", isOptional = true)
        addElement("title", isOptional = true)
        addElement("title_color", isOptional = true)
        addElement("group_id", isOptional = true)
        addElement("badges", isOptional = true)
    }

    /**
     * Position i in this array describes element i of the descriptor. Indices 0 and 10 wrap
     * entries of GroupDto.childSerializers in nullable, while the rest use the primitive string
     * and int serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            GroupDto.childSerializers[0].nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            GroupDto.childSerializers[10].nullable
        )

    /**
     * Emits elements in index order, each guarded so that a null property is left out unless the
     * format requests defaults. For example, a group with only title = "Soups" and groupId = 3
     * yields just the keys "title" and "group_id".
     */
    override fun serialize(encoder: Encoder, value: GroupDto) {
        value as GroupDto
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.backgroundColor != null) {
            // The list serializer at GroupDto.childSerializers[0] is the same one deserialize uses
            // for this element, so the list is written and read with matching rules.
            output.encodeNullableSerializableElement(descriptor, 0, GroupDto.childSerializers[0], value.backgroundColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.buttonColor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.buttonColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.buttonTextColor != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.buttonTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.buttonText != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.buttonText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.buttonType != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.buttonType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.foregroundImage != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.foregroundImage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.sourceLink != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.sourceLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.titleColor != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.titleColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.groupId != null) {
            // groupId is the only integer element and uses IntSerializer; every other scalar
            // element here is a string.
            output.encodeNullableSerializableElement(descriptor, 9, IntSerializer, value.groupId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.badges != null) {
            // The list serializer at GroupDto.childSerializers[10] decides how each
            // CategoryBadgeDto entry is encoded.
            output.encodeNullableSerializableElement(descriptor, 10, GroupDto.childSerializers[10], value.badges)
        }
        output.endStructure(descriptor)
    }

    /**
     * GroupDto has no type parameters, hence an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads each reported element into its local and constructs the GroupDto after the structure
     * ends. With no required keys there is no missing-field check, so absent elements stay null.
     */
    override fun deserialize(decoder: Decoder): GroupDto {
        val input = decoder.beginStructure(descriptor)
        // The companion array is read once here and then indexed at 0 and 10 inside the loop.
        val args = GroupDto.childSerializers
        var seen1 = 0
        @Suppress("UNCHECKED_CAST") var backgroundColor: List<String>? = null
        var buttonColor: String? = null
        var buttonTextColor: String? = null
        var buttonText: String? = null
        var buttonType: String? = null
        var foregroundImage: String? = null
        var sourceLink: String? = null
        var title: String? = null
        var titleColor: String? = null
        var groupId: Int? = null
        var badges: List<CategoryBadgeDto>? = null
        var done = false

        input.decodeSequentially()
        while (!done) {
            // An index outside 0 to 10 reaches the else branch and raises UnknownFieldException;
            // DECODE_DONE ends the loop.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    // args[0] is typed KSerializer<*>, so the decoded value comes back untyped and
                    // is cast to List<String>?. The cast checks only that the value is a List,
                    // because element types are erased at runtime.
                    backgroundColor = input.decodeNullableSerializableElement(descriptor, 0, args[0], backgroundColor) as List<String>?
                    seen1 = seen1 or 0b1
                }
                1 -> {
                    buttonColor = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, buttonColor)
                    seen1 = seen1 or 0b10
                }
                2 -> {
                    buttonTextColor = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, buttonTextColor)
                    seen1 = seen1 or 0b100
                }
                3 -> {
                    buttonText = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, buttonText)
                    seen1 = seen1 or 0b1000
                }
                4 -> {
                    buttonType = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, buttonType)
                    seen1 = seen1 or 0b10000
                }
                5 -> {
                    foregroundImage = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, foregroundImage)
                    seen1 = seen1 or 0b100000
                }
                6 -> {
                    sourceLink = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, sourceLink)
                    seen1 = seen1 or 0b1000000
                }
                7 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, title)
                    seen1 = seen1 or 0b10000000
                }
                8 -> {
                    titleColor = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, titleColor)
                    seen1 = seen1 or 0b100000000
                }
                9 -> {
                    groupId = input.decodeNullableSerializableElement(descriptor, 9, IntSerializer, groupId)
                    seen1 = seen1 or 0b1000000000
                }
                10 -> {
                    // Same pattern as element 0: the untyped result of args[10] is cast to
                    // List<CategoryBadgeDto>?, and the element type goes unchecked at runtime.
                    badges = input.decodeNullableSerializableElement(descriptor, 10, args[10], badges) as List<CategoryBadgeDto>?
                    seen1 = seen1 or 0b10000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the object before the constructor call, so any error the decoder raises while
        // finishing the structure surfaces before a GroupDto exists.
        input.endStructure(descriptor)
        // Every argument is named, so mapping locals to parameters does not depend on the
        // parameter order of GroupDto.
        return GroupDto(
            backgroundColor = backgroundColor,
            buttonColor = buttonColor,
            buttonTextColor = buttonTextColor,
            buttonText = buttonText,
            buttonType = buttonType,
            foregroundImage = foregroundImage,
            sourceLink = sourceLink,
            title = title,
            titleColor = titleColor,
            groupId = groupId,
            badges = badges
        )
    }
}
