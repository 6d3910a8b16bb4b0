/*
 * Reads and writes CardPayParams as a two-element structure: a required cardSignature and an
 * optional id that carries cardId. Writing leaves id out when it equals the string form of the
 * signature's id, unless the format asks for defaults. Reading rebuilds a missing id from the
 * signature, so a default cardId survives a round trip without appearing in the output. serialize
 * and deserialize open the structure and hand it to the encode and decode extensions. Each of
 * those closes the structure itself, so nothing is called after them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.card

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import payment.models.CardSignature

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CardPayParamsSerializer: GeneratedSerializer<CardPayParams> {

    // Descriptor
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ru.veldarex.feature.payment.api.models.types.CardPayment.CardPayParams", this, 2).apply {

        // false marks cardSignature as required, which decode enforces through bit 0b1; the true
        // on id makes that element optional.
        addElement("cardSignature", false)

        addElement("id", true)
    }

    // Serialization
    override fun serialize(encoder: Encoder, value: CardPayParams) =
        encoder.beginStructure(descriptor).encode(descriptor, value)

    // Encoding
    public fun CompositeEncoder.encode(descriptor: SerialDescriptor, value: CardPayParams) {

        // Card signature
        encodeSerializableElement(descriptor, 0, CardSignature.serializer(), value.cardSignature)

        // Card ID, written only when it differs from the signature's id
        val cardId = value.cardId
        val carSignatureId = value.cardSignature.id.toString()
        // shouldEncodeElementDefault forces id out when the format encodes defaults. Otherwise,
        // for a signature whose id prints as 42 and a cardId of "42", only cardSignature is
        // written, while a cardId of "77" is written as id.
        if (shouldEncodeElementDefault(descriptor, 1) || cardId != carSignatureId) {
            encodeStringElement(descriptor, 1, cardId)
        }

        // Finish structure
        endStructure(descriptor)
    }

    // Deserialization
    override fun deserialize(decoder: Decoder): CardPayParams =
        decoder.beginStructure(descriptor).decode(descriptor)

    // Decoding
    public fun CompositeDecoder.decode(descriptor: SerialDescriptor): CardPayParams {

        // Initial values
        var cardSignature: CardSignature? = null
        var cardId: String? = null
        // Bit 0b1 records cardSignature and bit 0b10 records id, but only the first bit is checked
        // after the loop, so a missing id never fails.
        var bitMask = 0

        decodeSequentially()

        // Unwrapping
        loop@while (true) when (val index = decodeElementIndex(descriptor)) {

            // Finish
            CompositeDecoder.DECODE_DONE -> break@loop

            // Card signature
            0 -> {
                // The current cardSignature is passed back as the previous value, and a repeated
                // key only sets the same bit again.
                cardSignature = decodeSerializableElement(descriptor, 0, CardSignature.serializer(), cardSignature); bitMask = (bitMask or 0b1)
            }

            // Card ID
            1 -> {
                // A decoded id is kept as given, even if it matches the signature. When id is
                // absent, cardId stays null here and the result falls back to the signature's id
                // string, for example "42".
                cardId = decodeStringElement(descriptor, 1); bitMask = (bitMask or 0b10)
            }

            // Error
            else -> throw UnknownFieldException(index)
        }

        // Finish structure
        endStructure(descriptor)

        // Checking required fields
        if ((bitMask and 0b1) == 0) {

            // Throwing missing field exception
            throwMissingFieldException(bitMask, 0b1, descriptor)
        }

        // Final result
        return CardPayParams(
            cardSignature = cardSignature!!,
            cardId = cardId ?: cardSignature.id.toString()
        )
    }

    // Child serializers
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CardSignature.serializer(), String.serializer()
        )

}
