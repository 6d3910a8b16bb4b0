package app.receipts3

/**
 * Kind of a receipt as shown on the receipts screen: an order payment, tips, or a refund.
 */
enum class ReceiptKind {
    INCOME,
    TIPS,
    REFUND,
}
