/*
 * Receipt line item where quantity and price are always present.
 */
package app.receipts

data class PurchasedItem(
    val quantity: Int,
    val price: Int,
    val label: String?
)
