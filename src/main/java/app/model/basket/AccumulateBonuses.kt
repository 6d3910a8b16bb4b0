/*
 * Bonus accrual info for a basket; every field may be null.
 */
package app.model.basket

data class AccumulateBonuses(
    val amount: Int?, val amountDisplay: String?, val badgeImage: String?
)
