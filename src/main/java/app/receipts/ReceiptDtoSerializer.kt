// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.receipts

import java.util.Date
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes and decodes ReceiptDto field by field against a 13-element descriptor. serialize,
 * deserialize, childSerializers and ReceiptDto.childSerializers all address elements by number, so
 * indices 0 to 12 must stay in the same order in all of them.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ReceiptDtoSerializer : GeneratedSerializer<ReceiptDto> {
    /**
     * The 13 is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.veldarex.feature.receipts.impl.data.ReceiptDto", this, 13).apply {
            // The false argument marks each element as not optional. A decoder must therefore find
            // every key, even when its value is null.
            addElement("id", false)
            addElement("company", false)
            addElement("session_number", false)
            addElement("document_number", false)
            addElement("inn", false)
            addElement("type", false)
            addElement("url", false)
            addElement("qr_code_url", false)
            addElement("number", false)
            addElement("total", false)
            addElement("date_time", false)
            addElement("fiscal_sign", false)
            addElement("items", false)
        }

    /**
     * Hands all 13 elements to the encoder in index order, null ones included through the nullable
     * calls. Whether nulls show up in the output is left to the format.
     */
    override fun serialize(encoder: Encoder, value: ReceiptDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.company)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.sessionNumber)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.documentNumber)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.inn)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.type)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.url)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.qrCodeUrl)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.number)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.total)
        // Index 10 takes its serializer from the companion array, so whatever contextual
        // serializer the format registers for Date writes the value.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 10, ReceiptDto.childSerializers[10] as KSerializer<Date>, value.dateTime
        )
        compositeEncoder.encodeNullableSerializableElement(descriptor, 11, Long.serializer(), value.fiscalSign)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 12, ReceiptDto.childSerializers[12] as KSerializer<List<PurchasedItemDto>>, value.items
        )
        // Closes the structure opened by beginStructure; the two calls must pair up.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Accepts elements in whatever order the decoder reports them and stores each one in a local.
     * It records every index seen in a bitmask, then builds the DTO only if all bits are set.
     */
    override fun deserialize(decoder: Decoder): ReceiptDto {
        val serializer = ReceiptDto.childSerializers
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        // A key decoded as null leaves its local null, just like a key that never arrived. Only
        // the bitmask tells present from absent.
        var company: String? = null
        var id: String? = null
        var sessionNumber: Int? = null
        var inn: Long? = null
        var url: String? = null
        var number: Int? = null
        var dateTime: Date? = null
        var items: List<PurchasedItemDto>? = null
        var fiscalSign: Long? = null
        var documentNumber: Int? = null
        var type: String? = null
        var qrCodeUrl: String? = null
        var total: Int? = null

        // Bit i is set once element i has been read. For example, after only id and items, the
        // mask is 1 or 4096 = 4097.
        var elementIndex = 0
        var flag = true
        while (flag) {
            // DECODE_DONE ends the loop. Any index outside 0 to 12 falls through to
            // UnknownFieldException.
            val decElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    flag = false
                }
                0 -> {
                    // id is the only non-nullable element, so it is read as a plain string with no
                    // previous value.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    elementIndex = elementIndex or 1
                }
                1 -> {
                    // The current local is passed as previousValue. For scalar serializers like
                    // this one, the decoded value simply replaces it.
                    company = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), company)
                    elementIndex = elementIndex or 2
                }
                2 -> {
                    sessionNumber = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 2, Int.serializer(), sessionNumber
                    )
                    elementIndex = elementIndex or 4
                }
                3 -> {
                    documentNumber = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 3, Int.serializer(), documentNumber
                    )
                    elementIndex = elementIndex or 8
                }
                4 -> {
                    inn = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), inn)
                    elementIndex = elementIndex or 16
                }
                5 -> {
                    type = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), type)
                    elementIndex = elementIndex or 32
                }
                6 -> {
                    url = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), url)
                    elementIndex = elementIndex or 64
                }
                7 -> {
                    qrCodeUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), qrCodeUrl)
                    elementIndex = elementIndex or 128
                }
                8 -> {
                    number = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), number)
                    elementIndex = elementIndex or 256
                }
                9 -> {
                    total = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), total)
                    elementIndex = elementIndex or 512
                }
                10 -> {
                    // The Date comes through the contextual serializer in slot 10 of the companion
                    // array. Without a Date serializer registered in the format's module, this
                    // step fails.
                    dateTime = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 10, serializer[10] as KSerializer<Date>, dateTime
                    )
                    elementIndex = elementIndex or 1024
                }
                11 -> {
                    fiscalSign = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, Long.serializer(), fiscalSign)
                    elementIndex = elementIndex or 2048
                }
                12 -> {
                    // For the list, previousValue lets a decoder that supports merging add to
                    // items already read under index 12.
                    items = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 12, serializer[12] as KSerializer<List<PurchasedItemDto>>, items
                    )
                    elementIndex = elementIndex or 4096
                }
                else -> throw UnknownFieldException(decElementIndex)
            }
        }
        // Runs after DECODE_DONE and before the presence check, so the decoder finishes the object
        // before any missing-field error is raised.
        compositeDecoder.endStructure(descriptor)
        // All 13 elements are required
        if ((elementIndex and 0x1fff) != 0x1fff) {
            // Compares the mask with 0x1fff, all 13 bits. A mask of 0x0fff, for instance, reports
            // items as missing. This call throws, so the return below runs only when every key was
            // present.
            throwMissingFieldException(elementIndex, 0x1fff, descriptor)
        }
        // id!! cannot fail here, because bit 0 being set means decodeStringElement assigned id.
        return ReceiptDto(
            id!!, company, sessionNumber,
            documentNumber, inn, type, url, qrCodeUrl, number, total, dateTime, fiscalSign, items
        )
    }

    /**
     * Returns one serializer per element in descriptor order, and every one is nullable except id.
     * The Date and list entries wrap companion slots 10 and 12, so they share the same contextual
     * lookup as serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers: Array<KSerializer<*>?> = ReceiptDto.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            (serializers[10] as KSerializer<Date>).nullable,
            Long.serializer().nullable,
            (serializers[12] as KSerializer<List<PurchasedItemDto>>).nullable,
        )
    }
}
