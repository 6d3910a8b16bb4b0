/*
 * Converts SuperGroupResponse objects to and from a keyed structure of seven optional elements;
 * the serializer is declared over Any and casts the value before use. Six elements are nullable
 * and are omitted when null unless the format asks for defaults. The seventh, groups, is a
 * non-null list whose default is the empty list. Reading accepts keys in any order, and an absent
 * groups key becomes an empty list. So an empty list that is written out (and therefore omitted)
 * reads back as the same empty list.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SuperGroupResponseSerializer: GeneratedSerializer<Any> {
    /**
     * The seven addElement calls match the count 7, from "title" at index 0 to "groups" at index
     * 6.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.SuperGroupResponse", SuperGroupResponseSerializer, 7).apply {
        addElement("title", isOptional = true)
        addElement("title_color", isOptional = true)
        addElement("event_trigger", isOptional = true)
        addElement("background_colors", isOptional = true)
        addElement("no_content_image", isOptional = true)
        addElement("no_content_description", isOptional = true)
        addElement("groups", isOptional = true)
    }

    /**
     * Entries 3 and 6 come from SuperGroupResponse.childSerializers. Entry 3 is wrapped in
     * nullable for the optional color list; entry 6 is used as is because groups is never null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            SuperGroupResponse.childSerializers[3].nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            SuperGroupResponse.childSerializers[6]
        )

    override fun serialize(encoder: Encoder, value: Any) {
        // value arrives as Any, so it is cast to SuperGroupResponse before its properties are
        // read; any other type raises ClassCastException here.
        value as SuperGroupResponse
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.titleColor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.titleColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.eventTrigger != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.eventTrigger)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.backgroundColors != null) {
            output.encodeNullableSerializableElement(descriptor, 3, SuperGroupResponse.childSerializers[3], value.backgroundColors)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.noContentImage != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.noContentImage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.noContentDescription != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.noContentDescription)
        }
        // The default compared for groups is an empty list, not null. A response with no groups
        // therefore writes no "groups" key unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.groups != emptyList<GroupDto>()) {
            // groups is non-null, so the plain serializable call is used instead of the nullable
            // one.
            output.encodeSerializableElement(descriptor, 6, SuperGroupResponse.childSerializers[6], value.groups)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Collects each element into a local, then builds the response. groups is the one element
     * whose absence is filled with a non-null value instead of null.
     */
    override fun deserialize(decoder: Decoder): Any {
        val input = decoder.beginStructure(descriptor)
        // The companion array is read once and indexed at 3 and 6 in the loop below.
        val args = SuperGroupResponse.childSerializers
        var seen1 = 0
        var title: String? = null
        var titleColor: String? = null
        var eventTrigger: String? = null
        @Suppress("UNCHECKED_CAST") var backgroundColors: List<String>? = null
        var noContentImage: String? = null
        var noContentDescription: String? = null
        @Suppress("UNCHECKED_CAST") var groups: List<OrderResponse>? = null
        var done = false

        input.decodeSequentially()
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                    seen1 = seen1 or 0b1
                }
                1 -> {
                    titleColor = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, titleColor)
                    seen1 = seen1 or 0b10
                }
                2 -> {
                    eventTrigger = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, eventTrigger)
                    seen1 = seen1 or 0b100
                }
                3 -> {
                    // The untyped result of args[3] is cast to List<String>?; only the List type
                    // is checked at runtime, not its elements.
                    backgroundColors = input.decodeNullableSerializableElement(descriptor, 3, args[3], backgroundColors) as List<String>?
                    seen1 = seen1 or 0b1000
                }
                4 -> {
                    noContentImage = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, noContentImage)
                    seen1 = seen1 or 0b10000
                }
                5 -> {
                    noContentDescription = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, noContentDescription)
                    seen1 = seen1 or 0b100000
                }
                6 -> {
                    // The non-nullable decode call is used because groups has no null form; the
                    // untyped result from args[6] is cast to a list.
                    groups = input.decodeSerializableElement(descriptor, 6, args[6], groups) as List<OrderResponse>
                    seen1 = seen1 or 0b1000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the object before the response is constructed, so the constructor runs only after
        // the whole structure has been read.
        input.endStructure(descriptor)
        // groups ?: emptyList() turns an absent key into an empty list, matching what serialize
        // leaves out when the list is empty.
        return SuperGroupResponse(
            title = title,
            titleColor = titleColor,
            eventTrigger = eventTrigger,
            backgroundColors = backgroundColors,
            noContentImage = noContentImage,
            noContentDescription = noContentDescription,
            groups = groups ?: emptyList()
        )
    }
}
