/*
 * Bonus block holding an immutable list of discount entries, kept in list order.
 */
package app.bonuses3

import kotlinx.collections.immutable.ImmutableList as ItemList

internal data class DiscountsBlock(val discounts: ItemList<BonusesScreenDiscount>) : BonusItem()
