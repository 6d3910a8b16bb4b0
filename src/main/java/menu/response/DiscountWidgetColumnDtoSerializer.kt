// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * Converts DiscountWidgetColumnDto to and from eight optional elements. All names are snake_case
 * except showStory, which is used as written, so input must spell that key in camel case.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object DiscountWidgetColumnDtoSerializer : GeneratedSerializer<DiscountWidgetColumnDto> {
    public override val descriptor: SerialDescriptor

    /**
     * Every element is added as optional, so an empty object decodes to a DiscountWidgetColumnDto
     * with all eight fields null, and deserialize has no missing-field check.
     */
    init {
        val serialName: String =
            "ru.veldarex.feature.menu.impl.data.response.DiscountWidgetColumnDto"
        val serialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(serialName, this, 8)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("bold_text", true)
        serialDescriptor.addElement("type", true)
        serialDescriptor.addElement("description", true)
        serialDescriptor.addElement("url", true)
        serialDescriptor.addElement("image_url", true)
        serialDescriptor.addElement("showStory", true)
        serialDescriptor.addElement("steps", true)
        descriptor = serialDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    public open override fun serialize(encoder: Encoder, value: DiscountWidgetColumnDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val companion = DiscountWidgetColumnDto.Companion
        // An element is written only when the format encodes defaults or the value is non-null;
        // every element below follows this rule.
        var writeTitle = output.shouldEncodeElementDefault(desc, 0) || value.title != null
        if (writeTitle) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.title)
        }
        var writeBoldText = output.shouldEncodeElementDefault(desc, 1) || value.boldText != null
        if (writeBoldText) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.boldText)
        }
        var writeType = output.shouldEncodeElementDefault(desc, 2) || value.type != null
        if (writeType) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.type)
        }
        var writeDescription = output.shouldEncodeElementDefault(desc, 3) || value.description != null
        if (writeDescription) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.description)
        }
        var writeUrl = output.shouldEncodeElementDefault(desc, 4) || value.url != null
        if (writeUrl) {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.url)
        }
        var writeImageUrl = output.shouldEncodeElementDefault(desc, 5) || value.imageUrl != null
        if (writeImageUrl) {
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.imageUrl)
        }
        var writeShowStory = output.shouldEncodeElementDefault(desc, 6) || value.showStory != null
        if (writeShowStory) {
            output.encodeNullableSerializableElement(desc, 6, Boolean.serializer(), value.showStory)
        }
        // steps is encoded with the serializer in slot 7 of the companion's childSerializers
        // array, cast to KSerializer<Any>. deserialize and childSerializers read the same slot, so
        // a change to that entry reaches all three methods.
        var writeSteps = output.shouldEncodeElementDefault(desc, 7) || value.steps != null
        if (writeSteps) {
            output.encodeNullableSerializableElement(
                desc,
                7,
                DiscountWidgetColumnDto.Companion.childSerializers[7] as KSerializer<Any>,
                value.steps,
            )
        }
        output.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    public open override fun deserialize(decoder: Decoder): DiscountWidgetColumnDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The array is fetched once before the loop and reused for index 7 on each pass.
        val childSerializers = DiscountWidgetColumnDto.Companion.childSerializers
        input.decodeSequentially()
        // Index n sets bit 2^n, so title plus steps gives 1 or 128 = 129. The mask is not tested
        // afterwards, because every element here is optional.
        var seen: Int = 0
        var title: Any? = null
        var boldText: Any? = null
        var type: Any? = null
        var description: Any? = null
        var url: Any? = null
        var imageUrl: Any? = null
        var showStory: Any? = null
        var steps: Any? = null
        var reading: Boolean = true
        var index: Int = 0
        while (reading) {
            // -1 ends the loop; an index outside 0..7 throws UnknownFieldException.
            index = input.decodeElementIndex(desc)
            if (index == -1) {
                reading = false
                continue
            }
            if (index == 0) {
                seen = seen or 1
                title = input.decodeNullableSerializableElement(desc, 0, String.serializer(), title)
                continue
            }
            if (index == 1) {
                seen = seen or 2
                boldText = input.decodeNullableSerializableElement(desc, 1, String.serializer(), boldText)
                continue
            }
            if (index == 2) {
                seen = seen or 4
                type = input.decodeNullableSerializableElement(desc, 2, String.serializer(), type)
                continue
            }
            if (index == 3) {
                seen = seen or 8
                description = input.decodeNullableSerializableElement(desc, 3, String.serializer(), description)
                continue
            }
            if (index == 4) {
                seen = seen or 16
                url = input.decodeNullableSerializableElement(desc, 4, String.serializer(), url)
                continue
            }
            if (index == 5) {
                seen = seen or 32
                imageUrl = input.decodeNullableSerializableElement(desc, 5, String.serializer(), imageUrl)
                continue
            }
            if (index == 6) {
                seen = seen or 64
                showStory = input.decodeNullableSerializableElement(desc, 6, Boolean.serializer(), showStory)
                continue
            }
            if (index == 7) {
                seen = seen or 128
                // The previous steps value is passed in, so a repeated steps key is decoded with
                // the earlier list as the old value.
                steps = input.decodeNullableSerializableElement(
                    desc,
                    7,
                    childSerializers[7] as KSerializer<Any>,
                    steps,
                )
                continue
            }
            throw UnknownFieldException(index)
        }
        input.endStructure(desc)
        // Each value is cast back from Any?; elements that never appeared remain null.
        val result: DiscountWidgetColumnDto = DiscountWidgetColumnDto(
            title as String?,
            boldText as String?,
            type as String?,
            description as String?,
            url as String?,
            imageUrl as String?,
            showStory as Boolean?,
            steps as List<StepDto>?,
        )
        return result
    }

    @Suppress("UNCHECKED_CAST")
    public open override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 7 of the companion array is wrapped as nullable, so the serializer for steps here
        // is the same one that serialize and deserialize use.
        val childSerializers = DiscountWidgetColumnDto.Companion.childSerializers
        val children: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(8)
        children[0] = String.serializer().nullable
        children[1] = String.serializer().nullable
        children[2] = String.serializer().nullable
        children[3] = String.serializer().nullable
        children[4] = String.serializer().nullable
        children[5] = String.serializer().nullable
        children[6] = Boolean.serializer().nullable
        children[7] = (childSerializers[7] as KSerializer<Any>).nullable
        val result: Array<KSerializer<*>> = children as Array<KSerializer<*>>
        return result
    }
}
