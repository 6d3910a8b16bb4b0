/*
 * Basket price figures: priceWithoutDiscount and both bonus display strings are nullable, and
 * every other field must be set.
 */
package app.screen.events2

data class BasketPriceState(
    val fullPrice: Int,
    val priceWithoutDiscount: Int?,
    val accumulateBonusesDisplay: String?,
    val accumulateBonusesBadgeImage: String?,
    val amount: Int,
    val deliveryPrice: Int,
    val canOrder: Boolean
)
