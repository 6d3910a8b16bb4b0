/*
 * Converts SuperGroupsDto to and from an eight-element structure whose elements are all optional
 * and nullable. The string elements use StringSerializer directly. The two list elements,
 * background_colors at index 4 and groups at index 5, take their serializers from
 * SuperGroupsDto.childSerializers, cast unchecked to the list type. serialize writes only non-null
 * properties unless the format asks for defaults. deserialize reads keys in input order into
 * locals, leaves each absent key null, and then calls the named-argument constructor.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The plugin-support serializers and descriptor are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

public object SuperGroupsDtoSerializer :
        GeneratedSerializer<SuperGroupsDto> {
    /**
     * Assigned once in init; the descriptor takes its element descriptors from childSerializers
     * below, so the element order there must match the addElement order.
     */
    private val cachedDescriptor: PluginGeneratedSerialDescriptor

    init {
        // 8 is the element count and must equal the number of addElement calls that follow.
        cachedDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.SuperGroupsDto", this, 8)
        // true marks each element optional, so no missing-field check is made after decoding.
        cachedDescriptor.addElement("title", true)
        cachedDescriptor.addElement("title_color", true)
        cachedDescriptor.addElement("description", true)
        cachedDescriptor.addElement("event_trigger", true)
        cachedDescriptor.addElement("background_colors", true)
        cachedDescriptor.addElement("groups", true)
        cachedDescriptor.addElement("no_content_image", true)
        cachedDescriptor.addElement("no_content_description", true)
    }
    /**
     * Returns the most fitting [SerialDescriptor] for the [Decoder] or
     * [Encoder]'s current structure being processed.
     */
    override val descriptor: SerialDescriptor
        get() {
            return cachedDescriptor
        }

    /**
     * Serialize the given [value] into the given [encoder].
     */
    override fun serialize(encoder: Encoder, value: SuperGroupsDto) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: a value with only title = "A" and groups set, under a format that does not
        // encode defaults, writes index 0 and index 5 and nothing else.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 0, serializer = StringSerializer, value = value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.titleColor != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 1, serializer = StringSerializer, value = value.titleColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 2, serializer = StringSerializer, value = value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.eventTrigger != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 3, serializer = StringSerializer, value = value.eventTrigger)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.backgroundColors != null) {
            // Slot 4 holds a non-null list serializer. encodeNullableSerializableElement writes a
            // null list itself, so no nullable wrapper is needed here.
            output.encodeNullableSerializableElement<List<String>>(descriptor = descriptor, index = 4, serializer = SuperGroupsDto.childSerializers[4] as KSerializer<List<String>>, value = value.backgroundColors)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.groups != null) {
            output.encodeNullableSerializableElement<List<GroupDto>>(descriptor = descriptor, index = 5, serializer = SuperGroupsDto.childSerializers[5] as KSerializer<List<GroupDto>>, value = value.groups)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.noContentImage != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 6, serializer = StringSerializer, value = value.noContentImage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.noContentDescription != null) {
            output.encodeNullableSerializableElement<String>(descriptor = descriptor, index = 7, serializer = StringSerializer, value = value.noContentDescription)
        }
        // Closes the structure opened by beginStructure and must follow the last element write.
        output.endStructure(descriptor)
    }

    /**
     * Deserialize the instance using the given [decoder].
     */
    override fun deserialize(decoder: Decoder): SuperGroupsDto {
        val descriptor: SerialDescriptor = this.descriptor
        // Only slots 4 and 5 are read from this array; the others are null and are never touched
        // during decoding.
        val typeArgsList: Array<KSerializer<*>?> = SuperGroupsDto.childSerializers
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        var bitMask: Int = 0
        var `local$title`: String? = null
        var `local$titleColor`: String? = null
        var `local$description`: String? = null
        var `local$eventTrigger`: String? = null
        var `local$backgroundColors`: List<String>? = null
        var `local$groups`: List<GroupDto>? = null
        var `local$noContentImage`: String? = null
        var `local$noContentDescription`: String? = null
        val serialClassDescImpl: PluginGeneratedSerialDescriptor = cachedDescriptor
        // The answer is not used; elements are always read by index.
        input.decodeSequentially()
        var complete: Boolean = false
        while (complete != true) {
            // Returns element indexes in the order the keys appear in the input, and -1 when the
            // structure ends; any other value reaches the else branch and throws
            // UnknownFieldException.
            index = input.decodeElementIndex(serialClassDescImpl)
            when (index) {
                -1 -> complete = true
                0 -> {
                    // A repeated key is read again, and the later value replaces the earlier one.
                    `local$title` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 0, deserializer = StringSerializer, previousValue = `local$title`)
                    bitMask = bitMask or 1
                }
                1 -> {
                    `local$titleColor` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 1, deserializer = StringSerializer, previousValue = `local$titleColor`)
                    bitMask = bitMask or 2
                }
                2 -> {
                    `local$description` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 2, deserializer = StringSerializer, previousValue = `local$description`)
                    bitMask = bitMask or 4
                }
                3 -> {
                    `local$eventTrigger` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 3, deserializer = StringSerializer, previousValue = `local$eventTrigger`)
                    bitMask = bitMask or 8
                }
                4 -> {
                    // The cast relies on slot 4 holding a List<String> serializer; a null in the
                    // input stays null here rather than becoming an empty list.
                    `local$backgroundColors` = input.decodeNullableSerializableElement<List<String>>(descriptor = serialClassDescImpl, index = 4, deserializer = typeArgsList[4] as KSerializer<List<String>>, previousValue = `local$backgroundColors`)
                    bitMask = bitMask or 16
                }
                5 -> {
                    // Each GroupDto in the list is decoded by GroupDtoSerializer, through the
                    // ArrayListSerializer in slot 5.
                    `local$groups` = input.decodeNullableSerializableElement<List<GroupDto>>(descriptor = serialClassDescImpl, index = 5, deserializer = typeArgsList[5] as KSerializer<List<GroupDto>>, previousValue = `local$groups`)
                    bitMask = bitMask or 32
                }
                6 -> {
                    `local$noContentImage` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 6, deserializer = StringSerializer, previousValue = `local$noContentImage`)
                    bitMask = bitMask or 64
                }
                7 -> {
                    `local$noContentDescription` = input.decodeNullableSerializableElement<String>(descriptor = serialClassDescImpl, index = 7, deserializer = StringSerializer, previousValue = `local$noContentDescription`)
                    bitMask = bitMask or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after the loop sees -1; no required-element check follows, because every element is
        // optional.
        input.endStructure(descriptor = serialClassDescImpl)
        // Absent keys pass null, the same value as the property defaults, so an empty structure
        // gives a SuperGroupsDto with all eight properties null.
        return SuperGroupsDto(title = `local$title`, titleColor = `local$titleColor`, description = `local$description`, eventTrigger = `local$eventTrigger`, backgroundColors = `local$backgroundColors`, groups = `local$groups`, noContentImage = `local$noContentImage`, noContentDescription = `local$noContentDescription`);
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgsList: Array<KSerializer<*>?> = SuperGroupsDto.childSerializers
        // The nullable form of each element serializer, in index order, so the descriptor sees
        // every element as nullable. Slots 4 and 5 are cast and wrapped here because the companion
        // stores them non-nullable.
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, (typeArgsList[4] as KSerializer<List<String>>).nullable, (typeArgsList[5] as KSerializer<List<GroupDto>>).nullable, StringSerializer.nullable, StringSerializer.nullable);
    }
}
