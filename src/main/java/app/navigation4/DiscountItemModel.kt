/*
 * Holds one discount entry whose amount is kept as a String rather than a number.
 */
package app.navigation4

data class DiscountItemModel(
    val amount: String
)
