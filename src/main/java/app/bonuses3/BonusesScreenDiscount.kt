/*
 * One discount entry: an integer amount and a date that may be null.
 */
package app.bonuses3

internal data class BonusesScreenDiscount(val date: String?, val amount: Int)
