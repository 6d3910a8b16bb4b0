// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps Button2 to a structure of eight elements keyed by snake_case names, in the order init adds
 * them; the element indices used in serialize, deserialize and childSerializers must match that
 * order.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ButtonSerializer : GeneratedSerializer<Button2> {
    public override val descriptor: SerialDescriptor

    /**
     * Builds the descriptor once. The second addElement argument marks an element as optional, so
     * the seven nullable properties may be absent from input, while disable_text, added with
     * false, must be present.
     */
    init {
        val serialName: String = "ru.veldarex.feature.menu.impl.data.response.Button"
        val serialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(serialName, this, 8)
        serialDescriptor.addElement("is_disabled", true)
        serialDescriptor.addElement("text_colors", true)
        serialDescriptor.addElement("background_colors", true)
        serialDescriptor.addElement("price", true)
        serialDescriptor.addElement("full_price", true)
        serialDescriptor.addElement("discount", true)
        serialDescriptor.addElement("silent_discount", true)
        serialDescriptor.addElement("disable_text", false)
        descriptor = serialDescriptor
    }

    public open override fun serialize(encoder: Encoder, value: Button2) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // An element is written when the format asks for defaults or the value is non-null, so
        // under default settings a null isDisabled is left out of the output entirely; indices 1
        // to 6 repeat this rule.
        var writeIsDisabled = output.shouldEncodeElementDefault(desc, 0) || value.isDisabled != null
        if (writeIsDisabled) {
            output.encodeNullableSerializableElement(desc, 0, Boolean.serializer(), value.isDisabled)
        }
        var writeTextColors = output.shouldEncodeElementDefault(desc, 1) || value.textColors != null
        if (writeTextColors) {
            output.encodeNullableSerializableElement(
                desc,
                1,
                ThemedColorsSerializer,
                value.textColors,
            )
        }
        var writeBackgroundColors = output.shouldEncodeElementDefault(desc, 2) || value.backgroundColors != null
        if (writeBackgroundColors) {
            output.encodeNullableSerializableElement(
                desc,
                2,
                ThemedColorsSerializer,
                value.backgroundColors,
            )
        }
        var writePrice = output.shouldEncodeElementDefault(desc, 3) || value.price != null
        if (writePrice) {
            output.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.price)
        }
        // This is the same rule as above, written in two steps: a true shouldEncodeElementDefault
        // decides at once, otherwise a non-null fullPrice decides.
        var writeFullPrice = output.shouldEncodeElementDefault(desc, 4)
        if (!writeFullPrice) {
            writeFullPrice = writeFullPrice || value.fullPrice != null
        }
        if (writeFullPrice) {
            output.encodeNullableSerializableElement(desc, 4, Int.serializer(), value.fullPrice)
        }
        var writeDiscount = output.shouldEncodeElementDefault(desc, 5)
        if (!writeDiscount) {
            writeDiscount = writeDiscount || value.discount != null
        }
        if (writeDiscount) {
            output.encodeNullableSerializableElement(desc, 5, Boolean.serializer(), value.discount)
        }
        var writeSilentDiscount = output.shouldEncodeElementDefault(desc, 6)
        if (!writeSilentDiscount) {
            writeSilentDiscount = writeSilentDiscount || value.silentDiscount != null
        }
        if (writeSilentDiscount) {
            output.encodeNullableSerializableElement(desc, 6, Boolean.serializer(), value.silentDiscount)
        }
        // disable_text is non-nullable and required, so it is written every time, with no default
        // check.
        output.encodeStringElement(desc, 7, value.disableText)
        output.endStructure(desc)
    }

    public open override fun deserialize(decoder: Decoder): Button2 {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        // This is a bit mask of the elements read, where index n sets bit 2^n. For example, input
        // holding only price and disable_text leaves seen = 8 or 128 = 136.
        var seen: Int = 0
        // Values are held as Any? until the end and cast when the Button2 is built. Each previous
        // value is passed back into the decode call, so a repeated key is decoded again with the
        // earlier value as the old one.
        var isDisabled: Any? = null
        var textColors: Any? = null
        var backgroundColors: Any? = null
        var price: Any? = null
        var fullPrice: Any? = null
        var discount: Any? = null
        var silentDiscount: Any? = null
        var disableText: Any? = null
        var reading: Boolean = true
        var index: Int = 0
        while (reading) {
            // -1 marks the end of the structure, and any index outside 0..7 stops decoding with
            // UnknownFieldException, so elements may arrive in any order.
            index = input.decodeElementIndex(desc)
            if (index == -1) {
                reading = false
                continue
            }
            if (index == 0) {
                seen = seen or 1
                isDisabled = input.decodeNullableSerializableElement(desc, 0, Boolean.serializer(), isDisabled)
                continue
            }
            if (index == 1) {
                seen = seen or 2
                textColors = input.decodeNullableSerializableElement(desc, 1, ThemedColorsSerializer, textColors)
                continue
            }
            if (index == 2) {
                seen = seen or 4
                backgroundColors =
                    input.decodeNullableSerializableElement(desc, 2, ThemedColorsSerializer, backgroundColors)
                continue
            }
            if (index == 3) {
                seen = seen or 8
                price = input.decodeNullableSerializableElement(desc, 3, Int.serializer(), price)
                continue
            }
            if (index == 4) {
                seen = seen or 16
                fullPrice = input.decodeNullableSerializableElement(desc, 4, Int.serializer(), fullPrice)
                continue
            }
            if (index == 5) {
                seen = seen or 32
                discount = input.decodeNullableSerializableElement(desc, 5, Boolean.serializer(), discount)
                continue
            }
            if (index == 6) {
                seen = seen or 64
                silentDiscount =
                    input.decodeNullableSerializableElement(desc, 6, Boolean.serializer(), silentDiscount)
                continue
            }
            if (index == 7) {
                seen = seen or 128
                disableText = input.decodeStringElement(desc, 7)
                continue
            }
            throw UnknownFieldException(index)
        }
        input.endStructure(desc)
        // Only disable_text is required.
        if (128 != (seen and 128)) {
            // Reached when the disable_text bit is clear, for example seen = 8 with only price
            // present. The library then reports the missing element using the descriptor's names;
            // seen = 136 passes.
            throwMissingFieldException(seen, 128, desc)
        }
        // Optional elements that never appeared stay null, which equals Button2's defaults, so a
        // missing key and an explicit null give the same object.
        val result: Button2 = Button2(
            isDisabled as Boolean?,
            textColors as ThemedColors?,
            backgroundColors as ThemedColors?,
            price as Int?,
            fullPrice as Int?,
            discount as Boolean?,
            silentDiscount as Boolean?,
            disableText as String,
        )
        return result
    }

    @Suppress("UNCHECKED_CAST")
    public open override fun childSerializers(): Array<KSerializer<*>> {
        // Returns one serializer per element in descriptor order, with nullable wrappers for the
        // seven optional properties. The array is filled in every slot before the unchecked cast
        // to a non-null element array.
        val children: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(8)
        children[0] = Boolean.serializer().nullable
        // A single ThemedColorsSerializer serves both text_colors and background_colors, matching
        // the two colour elements in serialize and deserialize.
        val themedColorsSerializer = ThemedColorsSerializer
        children[1] = themedColorsSerializer.nullable
        children[2] = themedColorsSerializer.nullable
        children[3] = Int.serializer().nullable
        children[4] = Int.serializer().nullable
        children[5] = Boolean.serializer().nullable
        children[6] = Boolean.serializer().nullable
        children[7] = String.serializer()
        val result: Array<KSerializer<*>> = children as Array<KSerializer<*>>
        return result
    }
}
