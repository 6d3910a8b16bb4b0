/*
 * Groups the pay-with-bonuses model with separate flags for enabled, toggle visibility and
 * availability.
 */
package app.screen.events2

import loyalty.PayWithBonuses

data class BasketPayWithBonusesState(
    val payWithBonusesState: PayWithBonuses,
    val payWithBonusesEnabled: Boolean,
    val payWithBonusesToggleVisibility: Boolean,
    val available: Boolean
)
