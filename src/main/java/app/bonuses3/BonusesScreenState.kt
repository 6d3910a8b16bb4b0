/*
 * Screen state: an immutable list of bonus blocks plus the current bottom-sheet mode.
 */
package app.bonuses3

import kotlinx.collections.immutable.ImmutableList as ItemList

internal data class BonusesScreenState(val structure: ItemList<BonusItem>,
                                       val bottomSheet: BonusesScreenMode)
