// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DiscountWidgetDtoSerializer : GeneratedSerializer<DiscountWidgetDto> {
    /**
     * Indexes 0 to 2 given by these addElement calls are the indexes used in serialize and
     * deserialize below; the true argument marks each key optional, which matches the null
     * defaults in DiscountWidgetDto.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.menu.impl.data.response.DiscountWidgetDto", DiscountWidgetDtoSerializer, 3).apply {
            addElement("first_column", true)
            addElement("second_column", true)
            addElement("steps_column", true)
        }

    /**
     * beginStructure and endStructure bracket all element writes, so every encode call has to stay
     * between them.
     */
    override fun serialize(encoder: Encoder, value: DiscountWidgetDto) {
        val obj = value
        val s = descriptor
        val output = encoder.beginStructure(s)
        // A null column is written only when the format asks for defaults through
        // shouldEncodeElementDefault, as Json does with encodeDefaults; otherwise the key is left
        // out, so a value with only secondColumn set yields a single second_column key.
        if (output.shouldEncodeElementDefault(s, 0) || obj.firstColumn != null) {
            output.encodeNullableSerializableElement(s, 0, DiscountWidgetColumnDto.serializer(), obj.firstColumn)
        }
        if (output.shouldEncodeElementDefault(s, 1) || obj.secondColumn != null) {
            output.encodeNullableSerializableElement(s, 1, DiscountWidgetColumnDto.serializer(), obj.secondColumn)
        }
        if (output.shouldEncodeElementDefault(s, 2) || obj.stepsColumn != null) {
            output.encodeNullableSerializableElement(s, 2, DiscountWidgetColumnDto.serializer(), obj.stepsColumn)
        }
        output.endStructure(s)
    }

    override fun deserialize(decoder: Decoder): DiscountWidgetDto {
        val s = descriptor
        val input = decoder.beginStructure(s)
        input.decodeSequentially()
        var fc: DiscountWidgetColumnDto? = null
        var sc: DiscountWidgetColumnDto? = null
        var st: DiscountWidgetColumnDto? = null
        // Keys are read in whatever order the input gives them until decodeElementIndex returns
        // -1; a repeated key is decoded again with the earlier value passed as previousValue.
        loop@ while (true) {
            // Only indexes 0 to 2 exist in the descriptor, so any other index raises
            // SerializationException.
            when (val i = input.decodeElementIndex(s)) {
                -1 -> break@loop
                0 -> fc = input.decodeNullableSerializableElement(s, 0, DiscountWidgetColumnDto.serializer(), fc)
                1 -> sc = input.decodeNullableSerializableElement(s, 1, DiscountWidgetColumnDto.serializer(), sc)
                2 -> st = input.decodeNullableSerializableElement(s, 2, DiscountWidgetColumnDto.serializer(), st)
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        input.endStructure(s)
        // Keys that never appeared leave their column null, so an empty object {} decodes to a
        // DiscountWidgetDto with all three columns null.
        return DiscountWidgetDto(firstColumn = fc, secondColumn = sc, stepsColumn = st)
    }

    /**
     * The descriptor builds its element descriptors from this array, so its order has to match the
     * addElement calls: first, second, then steps column.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DiscountWidgetColumnDto.serializer().nullable,
        DiscountWidgetColumnDto.serializer().nullable,
        DiscountWidgetColumnDto.serializer().nullable,
    )
}
