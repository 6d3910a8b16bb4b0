/*
 * Converts Button to and from a structured format through kotlinx.serialization's encoder and
 * decoder interfaces, using eight elements defined by the descriptor. serialize writes the
 * elements in descriptor order and leaves out null optional ones. deserialize reads keys in any
 * order, records each element it sees as a bit in a mask, and rejects input that lacks
 * disable_text before building a Button. The descriptor, both methods and childSerializers all
 * address elements by the same indices 0 to 7, so they must change together.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ButtonSerializer : GeneratedSerializer<Button> {
    /**
     * The order of the addElement calls sets each key's index. Passing true marks a key as
     * optional on input, so disable_text, added with false, is the only key required when
     * decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.Button", this, 8).apply {
        addElement("price", true)
        addElement("full_price", true)
        addElement("discount", true)
        addElement("silent_discount", true)
        addElement("disable_text", false)
        addElement("is_disabled", true)
        addElement("text_colors", true)
        addElement("background_colors", true)
    }

    override fun serialize(encoder: Encoder, value: Button) {
        val localDescriptor = descriptor
        val localOutput = encoder.beginStructure(localDescriptor)
        // A nullable element is written only when its value is non-null or the format asks for
        // defaults. With Json's default settings, a Button whose price is null produces no price
        // key at all.
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 0)) || (value.price != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 0, IntSerializer, value.price)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 1)) || (value.fullPrice != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 1, IntSerializer, value.fullPrice)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 2)) || (value.discount != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 2, BooleanSerializer, value.discount)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 3)) || (value.silentDiscount != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 3, BooleanSerializer, value.silentDiscount)
        }
        // disable_text is non-nullable and required, so it is written unconditionally.
        localOutput.encodeStringElement(localDescriptor, 4, value.disableText)
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 5)) || (value.isDisabled != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 5, BooleanSerializer, value.isDisabled)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 6)) || (value.textColors != null)) {
            // Both color elements hand their nested structure to ThemedColorsSerializer.
            localOutput.encodeNullableSerializableElement(localDescriptor, 6, ThemedColorsSerializer, value.textColors)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 7)) || (value.backgroundColors != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 7, ThemedColorsSerializer, value.backgroundColors)
        }
        localOutput.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): Button {
        val localDescriptor = descriptor
        val localInput = decoder.beginStructure(localDescriptor)
        localInput.decodeSequentially()
        var local0: Int? = null
        var local1: Int? = null
        var local2: Boolean? = null
        var local3: Boolean? = null
        var local4: String? = null
        var local5: Boolean? = null
        var local6: ThemedColors? = null
        var local7: ThemedColors? = null
        // Bit i is set once element i has been read. For input holding only price and
        // disable_text, the mask ends as 0x11.
        var localBitMask = 0
        var localDone = false
        while (!localDone) {
            // Returns the index of the next element in the descriptor, or -1 once the structure
            // has no more keys, which ends the loop.
            val localIndex = localInput.decodeElementIndex(localDescriptor)
            when (localIndex) {
                -1 -> {
                    localDone = true
                }
                0 -> {
                    // The value held so far is passed as previousValue. A repeated key is decoded
                    // again and the later result is stored.
                    local0 = localInput.decodeNullableSerializableElement(localDescriptor, 0, IntSerializer, local0)
                    localBitMask = localBitMask or 0x1
                }
                1 -> {
                    local1 = localInput.decodeNullableSerializableElement(localDescriptor, 1, IntSerializer, local1)
                    localBitMask = localBitMask or 0x2
                }
                2 -> {
                    local2 = localInput.decodeNullableSerializableElement(localDescriptor, 2, BooleanSerializer, local2)
                    localBitMask = localBitMask or 0x4
                }
                3 -> {
                    local3 = localInput.decodeNullableSerializableElement(localDescriptor, 3, BooleanSerializer, local3)
                    localBitMask = localBitMask or 0x8
                }
                4 -> {
                    // This element cannot be null, so it is read with decodeStringElement
                    // directly.
                    local4 = localInput.decodeStringElement(localDescriptor, 4)
                    localBitMask = localBitMask or 0x10
                }
                5 -> {
                    local5 = localInput.decodeNullableSerializableElement(localDescriptor, 5, BooleanSerializer, local5)
                    localBitMask = localBitMask or 0x20
                }
                6 -> {
                    local6 = localInput.decodeNullableSerializableElement(localDescriptor, 6, ThemedColorsSerializer, local6)
                    localBitMask = localBitMask or 0x40
                }
                7 -> {
                    local7 = localInput.decodeNullableSerializableElement(localDescriptor, 7, ThemedColorsSerializer, local7)
                    localBitMask = localBitMask or 0x80
                }
                else -> throw UnknownFieldException(localIndex)
            }
        }
        // endStructure runs before the required check, so the whole object is consumed even when
        // the check then fails.
        localInput.endStructure(localDescriptor)
        // "disable_text" is required
        if ((localBitMask and 0x10) != 0x10) {
            // Receives the full mask and the required mask so the exception can name the missing
            // keys. With a mask of 0x01, it reports disable_text.
            throwMissingFieldException(localBitMask, 0x10, localDescriptor)
        }
        // local4 is non-null here because bit 0x10 was confirmed; keys that never appeared are
        // passed as null.
        return Button(local0, local1, local2, local3, local4!!, local5, local6, local7)
    }

    /**
     * Entry i must describe element i. The nullable wrappers match the optional nullable elements,
     * and only index 4 uses the plain StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable, IntSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, StringSerializer, BooleanSerializer.nullable, ThemedColorsSerializer.nullable, ThemedColorsSerializer.nullable)
}
