/*
 * Converts an AuthToken to and from a three-element structure for kotlinx.serialization, mapping
 * its accessToken, refreshToken and sessionId to elements 0, 1 and 2 of a hand-built descriptor.
 * serialize writes the three values in index order as nullable strings. deserialize reads elements
 * in whatever order the decoder reports them, keeps the last value seen for each one and records
 * which arrived in a bit mask that is passed to the AuthToken constructor. The descriptor, both
 * methods and childSerializers all rely on the same index order, so a change to one must be made
 * in all four.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.api.session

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
 * Serializes the SberPay data ([AuthToken]: orderId, sbolDeepLink, sbolBankInvoiceId) with the keys
 * `{"order_id", "sbol_deep_link", "sbol_bank_invoice_id"}`.
 */
object SberPayDtoSerializer : GeneratedSerializer<AuthToken> {

    /**
     * The element count of 3 must match the three addElement calls. The order of those calls fixes
     * the indices used below. The false flag declares every element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.payment.impl.data.dtos.SberPayDto", this, 3).apply {
            addElement("order_id", false)
            addElement("sbol_deep_link", false)
            addElement("sbol_bank_invoice_id", false)
        }

    override fun serialize(encoder: Encoder, value: AuthToken) {
        val output = encoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        // Nullable encoding writes a null token field as an explicit null instead of failing.
        output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.accessToken)
        output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.refreshToken)
        output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.sessionId)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthToken {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var orderId: String? = null
        var reading = true
        var sbolDeepLink: String? = null
        var sbolBankInvoiceId: String? = null
        // Bit mask of the elements that were present in the input
        var seenMask = 0
        while (reading) {
            // Indices arrive in input order, not descriptor order. DECODE_DONE ends the loop, and
            // any index other than 0, 1 or 2 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The current value is passed as the previous value, so a repeated key
                    // replaces the earlier one.
                    orderId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), orderId)
                    // Example: if the input holds only order_id and sbol_bank_invoice_id, the mask
                    // ends as 1 or 4 = 5.
                    seenMask = seenMask or 1
                }
                1 -> {
                    sbolDeepLink = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sbolDeepLink)
                    seenMask = seenMask or 2
                }
                2 -> {
                    sbolBankInvoiceId =
                        input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), sbolBankInvoiceId)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements that never appeared stay null. The mask goes first so the constructor can tell
        // which elements were absent.
        return AuthToken(seenMask, orderId, sbolDeepLink, sbolBankInvoiceId)
    }

    /**
     * Must list the element serializers in descriptor index order, each one nullable to match the
     * encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
}
