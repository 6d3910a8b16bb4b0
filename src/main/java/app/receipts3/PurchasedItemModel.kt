package app.receipts3

/**
 * One purchased line of a receipt, with every value already formatted for display.
 */
data class PurchasedItemModel(
    val quantity: String,
    val price: String,
    val label: String,
)
