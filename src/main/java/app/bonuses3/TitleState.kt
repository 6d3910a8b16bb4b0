/*
 * Bonus block holding a title, an icon string and an integer bonus amount.
 */
package app.bonuses3

internal data class TitleState(val title: String,
                               val icon: String,
                               val bonusAmount: Int) : BonusItem()
