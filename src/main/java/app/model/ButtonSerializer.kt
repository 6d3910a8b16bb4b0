/*
 * Converts Button to and from a six-element structure in a fixed index order: isDisabled, price,
 * discount, silentDiscount, disabledText, fullPrice. The descriptor fixes the element names and
 * indices. serialize writes each element by its index. deserialize reads elements in whatever
 * order the format reports them and records each one in a bit mask. It then rejects the result
 * unless all six were seen. childSerializers must list the element serializers in the same index
 * order as the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model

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
import kotlinx.serialization.internal.throwMissingFieldException

object ButtonSerializer : GeneratedSerializer<Button> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.api.domain.Button", this, 6)
            .apply {
                // The false flag marks each element as required, so none may be left out of the
                // input; deserialize enforces this through its mask.
                addElement("isDisabled", false)
                addElement("price", false)
                addElement("discount", false)
                addElement("silentDiscount", false)
                addElement("disabledText", false)
                addElement("fullPrice", false)
            }
    override fun serialize(encoder: Encoder, value: Button) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isDisabled)
        output.encodeIntElement(descriptor, 1, value.price)
        output.encodeBooleanElement(descriptor, 2, value.discount)
        output.encodeBooleanElement(descriptor, 3, value.silentDiscount)
        // The nullable fields are passed to the encoder even when null, because deserialize needs
        // every element to be present.
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.disabledText)
        output.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.fullPrice)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Button {
        val input = decoder.beginStructure( descriptor)
        // Bit i of seen is set when element i is read; for example, reading only price and
        // fullPrice gives 0x2 or 0x20 = 0x22.
        var seen = 0
        var isDisabled = false
        var price = 0
        var discount = false
        var slientDiscount = false
        var disabledText : String? = null
        var fullPrice : Int? = null
        input.decodeSequentially()
        loop@ while(true) {
            // -1 signals the end of the structure. A repeated index overwrites the earlier value.
            // An index outside 0..5 fails with UnknownFieldException.
            when( val i = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    isDisabled = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    price = input.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    discount = input.decodeBooleanElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    slientDiscount = input.decodeBooleanElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    disabledText = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), disabledText)
                    seen = seen or 0x10
                }
                5 -> {
                    fullPrice = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), fullPrice)
                    seen = seen or 0x20
                }
                   else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // all six elements are required
        if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
        return Button(isDisabled, price, discount, slientDiscount, disabledText, fullPrice)
    }

    /**
     * The order must match the descriptor indices, with nullable wrappers on disabledText and
     * fullPrice.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Int.serializer(), Boolean.serializer(), Boolean.serializer(),
            String.serializer().nullable, Int.serializer().nullable)

}
