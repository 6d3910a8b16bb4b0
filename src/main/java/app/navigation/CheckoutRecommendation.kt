/*
 * Describes one recommended item by its ids, its price and full price, two discount flags and
 * optional group fields.
 */
package app.navigation

data class CheckoutRecommendation(
    val discount: Boolean,
    val fullPrice: Int,
    val itemId: String,
    val metaItemId: String,
    val price: Int,
    val silentDiscount: Boolean,
    val groupId: String?,
    val groupType: String?,
    val sourceProduct: String?
)
