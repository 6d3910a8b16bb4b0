package app.receipts3

import kotlinx.collections.immutable.ImmutableList

/**
 * One receipt card on the receipts screen; the texts are already formatted for display.
 */
data class ReceiptItemModel(
    val receiptId: String,
    val company: String,
    val sessionNumber: String,
    val fiscalDocument: String,
    val inn: String,
    val type: ReceiptKind,
    val url: String,
    val fiscalDrive: String,
    val price: String,
    val issueDate: String,
    val fiscal: String,
    val items: ImmutableList<PurchasedItemModel>,
)
