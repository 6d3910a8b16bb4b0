// PluginGeneratedSerialDescriptor, StringSerializer and UnknownFieldException are internal to
// kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote.dto

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps TagList to one element, "suggestions", whose list serializer comes from
 * TagList.`$childSerializers`; each method reads that shared array so that all of them use the
 * same entry 0.
 */
object GetSuggestionsResponseSerializer : GeneratedSerializer<TagList> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.veldarex.feature.map.impl.data.response.GetSuggestionsResponse",
        this,
        1
    ).apply {
        // The element is marked not optional in the descriptor and sits at index 0.
        addElement("suggestions", false)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: TagList
    ) {
        val childSerializers = TagList.`$childSerializers`
        val composite = encoder.beginStructure(descriptor)
        // This element is written with encodeSerializableElement here and read with
        // decodeSerializableElement below. Unlike the geocode list, its childSerializers() entry
        // is not nullable.
        composite.encodeSerializableElement(
            descriptor,
            0,
            childSerializers[0],
            value.tags
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TagList {
        var bitMask0 = 0
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = TagList.`$childSerializers`
        composite.decodeSequentially()
        // tags starts null, so an input without "suggestions" gives bitMask0 = 0 and a null tags
        // passed to TagList.
        var tags: List<*>? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    bitMask0 = bitMask0 or 1
                    // The result is cast to List<*>? because entry 0 shows no element type here;
                    // the current tags are passed as the previous value in case the element
                    // repeats.
                    tags = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0],
                        tags
                    ) as List<*>?
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Under type erasure the cast to List<String>? is unchecked, so the element types depend
        // on the serializer at entry 0.
        @Suppress("UNCHECKED_CAST")
        return TagList(
            bitMask0,
            tags as List<String>?
        )
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val childSerializers = TagList.`$childSerializers`
        // Returns the same shared entry that serialize and deserialize use, so all three agree on
        // the list's serializer.
        return arrayOf(
            childSerializers[0],
        )
    }
}
