/*
 * Immutable snapshot of a basket: totals, calories, delivery and bonus data, plus its item lines
 * and discount entries.
 */
package app.model.basket

/**
 * Only amountWithoutDiscount and accumulateBonuses are nullable; every other field must be
 * supplied.
 */
data class Basket(
    val orderSum: Int,
    val basketCalories: Int,
    val bonusAmount: Int,
    val checkout: List<Any>,
    val data: String,
    val deliveryTime: Int,
    val fullAmount: Int,
    val amountWithoutDiscount: Int?,
    val items: List<BasketItem>,
    val paidDelivery: PaidDelivery,
    val todayCalories: Int,
    val appliancesNumber: Int,
    val discountAmount: Int,
    val desc: String,
    val discounts: List<BasketDiscount>,
    val accumulateBonuses: AccumulateBonuses?,
    val needAddressComment: Boolean
)
