/*
 * Converts PaymentDetails to and from a four-element structure. Elements 0 and 1 are required
 * strings written from token and holderName. Elements 2 and 3 are an optional nullable string and
 * boolean written from brand and isDefault. Both directions open the structure, handle elements by
 * descriptor index and then close it, so the indices in the descriptor, serialize, deserialize and
 * childSerializers must stay aligned. Decoding records each element it sees in a bit mask and
 * rejects input that lacks either required element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object BadgeSerializer : GeneratedSerializer<PaymentDetails> {
    /**
     * The second argument of addElement marks an element optional. Only indices 2 and 3 are
     * optional, which lets them be left out on encoding and be absent on decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.DishesResponse.Dish.Info.Badge", BadgeSerializer, 4).apply {
        addElement("text", false)
        addElement("color", false)
        addElement("emoji", true)
        addElement("show_in_menu", true)
    }
    
    override fun serialize(encoder: Encoder, value: PaymentDetails) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.token)
        composite.encodeStringElement(descriptor, 1, value.holderName)
        // An optional element is written only when it is non-null or when the format asks for
        // defaults to be encoded; otherwise its key is omitted.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.brand != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.brand)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.isDefault != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.isDefault)
        }
        composite.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): PaymentDetails {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var showInMenu: Boolean? = null
        var text: String? = null
        var color: String? = null
        var emoji: String? = null
        // The value 1 marks element 0 as seen, 2 marks element 1, 4 marks element 2 and 8 marks
        // element 3.
        var bitMask0 = 0
        var decoding = true
        while (decoding) {
            val i: Int = composite.decodeElementIndex(descriptor)
            when (i) {
                -1 -> decoding = false
                0 -> {
                    text = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = 1 or bitMask0
                }
                1 -> {
                    color = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = 2 or bitMask0
                }
                2 -> {
                    emoji = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, emoji)
                    bitMask0 = 4 or bitMask0
                }
                3 -> {
                    showInMenu = composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, showInMenu)
                    bitMask0 = 8 or bitMask0
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // "text" and "color" are required elements
        if (bitMask0 and 3 != 3) {
            // The golden mask 3 covers the two required bits. For example, input with only text
            // and emoji gives a mask of 1 or 4 = 5, and 5 and 3 = 1, which is not 3, so decoding
            // fails because element 1 is missing.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // Passing the mask check means text and color were both assigned, so these !! cannot fail;
        // emoji and showInMenu stay null when absent.
        return PaymentDetails(bitMask0, showInMenu, text!!, color!!, emoji)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, BooleanSerializer.nullable)
}
