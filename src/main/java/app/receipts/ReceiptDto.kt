/*
 * Holds one receipt as it is read from or written to a serialized form, with each property bound
 * to a snake_case key and every field except id nullable. ReceiptDtoSerializer walks the
 * properties by element index. The companion array supplies the serializers for the two elements
 * that no builtin covers.
 */
package app.receipts

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
internal data class ReceiptDto(
    @SerialName("id") val id: String,
    @SerialName("company") val company: String?,
    @SerialName("session_number") val sessionNumber: Int?,
    @SerialName("document_number") val documentNumber: Int?,
    @SerialName("inn") val inn: Long?,
    @SerialName("type") val type: String?,
    @SerialName("url") val url: String?,
    @SerialName("qr_code_url") val qrCodeUrl: String?,
    @SerialName("number") val number: Int?,
    @SerialName("total") val total: Int?,
    @SerialName("date_time") @Contextual val dateTime: Date?,
    @SerialName("fiscal_sign") val fiscalSign: Long?,
    @SerialName("items") val items: List<PurchasedItemDto>?,
) {

    public companion object {
        /**
         * Slot i belongs to element i. Null slots mean that element uses a builtin serializer.
         * Slot 10 resolves Date from the format's serializers module, so decoding date_time needs
         * a Date serializer registered there.
         */
        @JvmField
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ContextualSerializer(Date::class),
            null,
            ListSerializer(PurchasedItemDto.serializer()),
        )
    }
}
