/*
 * Converts AmountBreakdown to and from an eight-element structure, pairing descriptor indices with
 * properties by position. Indices 0 to 4 carry the integers base, tax, fee, discount and total,
 * and indices 5 to 7 carry the lists taxes, fees and discounts. serialize writes each present
 * property. deserialize reads elements in any order into locals, marks each one seen in a bit
 * field, and passes that field to AmountBreakdown's constructor. childSerializers reports the
 * serializer for each index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opts into the internal and experimental library API that this object implements and calls.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DishInfoSerializer : GeneratedSerializer<AmountBreakdown> {

    /**
     * Index order must match serialize, deserialize, childSerializers and AmountBreakdown.childSerializers slots 5
     * to 7.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.veldarex.feature.products.impl.data.response.DishesResponse.Dish.Info",
            this,
            8
        ).apply {
            // Keys pair with properties only by index, so carb carries base, weight carries
            // discount and tags carries taxes. Renaming a key changes the wire format, not the
            // property. Every element is optional, so an empty object still decodes.
            addElement("carb", true)
            addElement("protein", true)
            addElement("fat", true)
            addElement("weight", true)
            addElement("calories", true)
            addElement("tags", true)
            addElement("menu_badges", true)
            addElement("content", true)
        }

    override fun serialize(encoder: Encoder, value: AmountBreakdown) {
        encoder.beginStructure(descriptor).apply {
            // Slots 5, 6 and 7 of AmountBreakdown.childSerializers must hold list serializers. The
            // casts below throw at run time if a slot is null.
            val serializersShortCache = AmountBreakdown.childSerializers
            // Each element is written only when the format asks for defaults or the value is
            // non-null. With default settings a null property is left out; when defaults are
            // encoded it is written as an explicit null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.base != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.base)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.tax != null) {
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.tax)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.fee != null) {
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.fee)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.discount != null) {
                encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.discount)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.total != null) {
                encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.total)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.taxes != null) {
                encodeNullableSerializableElement(descriptor, 5, serializersShortCache[5] as KSerializer<List<*>>, value.taxes)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.fees != null) {
                encodeNullableSerializableElement(descriptor, 6, serializersShortCache[6] as KSerializer<List<*>>, value.fees)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.discounts != null) {
                encodeNullableSerializableElement(descriptor, 7, serializersShortCache[7] as KSerializer<List<*>>, value.discounts)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AmountBreakdown {
        val serializersShortCache = AmountBreakdown.childSerializers
        return decoder.beginStructure(descriptor).run {
            var base: Int? = null
            var bitField: Int = 0x0
            var tax: Int? = null
            var fee: Int? = null
            var discount: Int? = null
            var total: Int? = null
            var taxes: List<*>? = null
            var fees: List<*>? = null
            var discounts: List<*>? = null
            decodeSequentially()

            // Reads element indices until DECODE_DONE. Each branch passes its current local back
            // as the previous value and sets bit 1 shl index, so a repeated key sets the same bit
            // again. For input with only carb and tags, bitField ends as 0x1 or 0x20 = 0x21 and
            // the other six locals stay null.
            deco@ while (true) {
                val index = decodeElementIndex(descriptor)

                // Any index outside 0 to 7 throws UnknownFieldException, which also skips
                // endStructure and the construction below.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@deco
                    0 -> base = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), base).also { bitField = bitField or 0x1 }
                    1 -> tax = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), tax).also { bitField = bitField or 0x2 }
                    2 -> fee = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), fee).also { bitField = bitField or 0x4 }
                    3 -> discount = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), discount).also { bitField = bitField or 0x8 }
                    4 -> total = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), total).also { bitField = bitField or 0x10 }
                    5 -> taxes = decodeNullableSerializableElement(descriptor, 5, serializersShortCache[5] as KSerializer<List<*>>, taxes).also { bitField = bitField or 0x20 }
                    6 -> fees = decodeNullableSerializableElement(descriptor, 6, serializersShortCache[6] as KSerializer<List<*>>, fees).also { bitField = bitField or 0x40 }
                    7 -> discounts = decodeNullableSerializableElement(descriptor, 7, serializersShortCache[7] as KSerializer<List<*>>, discounts).also { bitField = bitField or 0x80 }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Closes the structure that beginStructure opened before the result is built. It is
            // reached only after the loop ends through DECODE_DONE.
            endStructure(descriptor)

            // The bit field tells which elements were present
            AmountBreakdown(bitField, base, tax,
                fee,
                discount,
                total,
                taxes,
                fees,
                discounts)
        }
    }

    /**
     * Returns serializers in descriptor index order: five nullable Int serializers, then the three
     * shared list slots made nullable. The generated descriptor takes each element's descriptor
     * from this array by position, so the order must match addElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializersShortCache = AmountBreakdown.childSerializers
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            (serializersShortCache[5] as KSerializer<Any>).nullable,
            (serializersShortCache[6] as KSerializer<Any>).nullable,
            (serializersShortCache[7] as KSerializer<Any>).nullable
        )
    }

}
