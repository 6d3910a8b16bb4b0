/*
 * Calorie totals for the basket: orderAmount is always set, while todayAmount may be null.
 */
package app.screen.events2

data class BasketCaloriesState(
    val orderAmount: Int,
    val todayAmount: Int?
)
