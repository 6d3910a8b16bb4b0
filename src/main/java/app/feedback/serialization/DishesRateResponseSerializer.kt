// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DishesRateResponseSerializer : GeneratedSerializer<DishesRateResponseDto> {
    /**
     * The single element is written and read under the name "meta_items" instead of the property
     * name items, and the false flag marks it as not optional, so deserialize requires it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.feedback.impl.data.models.DishesRateResponseDto", this, 1).apply {
        addElement("meta_items", false)
    }

    override fun serialize(encoder: Encoder, value: DishesRateResponseDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // The element serializer comes from the DTO's children array at index 0, a ListSerializer
        // over RateDishDtoSerializer; the unchecked cast matches that entry, so each list item is
        // encoded as a RateDishDto structure.
        compositeOutput.encodeSerializableElement(descriptor, 0, DishesRateResponseDto.children[0] as KSerializer<List<RateDishDto>>, value.items)
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DishesRateResponseDto.children[0])

    override fun deserialize(decoder: Decoder): DishesRateResponseDto = decoder.decodeStructure(descriptor) {
        val child0 = DishesRateResponseDto.children[0] as KSerializer<List<RateDishDto>>
        // seen is a bitmask of decoded element indices, where bit value 1 stands for index 0; the
        // check after the loop uses it to detect a missing meta_items.
        var seen = 0
        var items: List<RateDishDto>? = null

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A repeated meta_items key is decoded again, and the list decoded so far is
                    // passed along as the previous value.
                    items = decodeSerializableElement(descriptor, i, child0, items)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // the only element is required
        if ((seen and 1) != 1) {
            // An input without meta_items leaves seen at 0, and 0 and 1 gives 0, so this throws a
            // missing-field exception built from the descriptor's element names.
            throwMissingFieldException(seen, 1, descriptor)
        }

        // items!! cannot fail here, because the bitmask check above proves element 0 was decoded
        // and child0 never yields null.
        DishesRateResponseDto(
            items = items!!,
        )
    }
}
