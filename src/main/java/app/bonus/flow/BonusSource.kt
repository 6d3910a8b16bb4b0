package app.bonus.flow

import app.basket.BasketToggles
import kotlinx.coroutines.flow.StateFlow
import loyalty.BasketTogglesStatesHolder
import loyalty.SberSpasiboModel

/**
 * The SberSpasibo bonuses toggle as the payments list sees it: its current state (null while
 * unknown) and flipping it.
 */
class BonusSource(
    private val toggles: BasketToggles,
    statesHolder: BasketTogglesStatesHolder,
) {
    val scope: StateFlow<SberSpasiboModel?> = statesHolder.toggleStateFlow

    suspend fun toggleBonuses() = toggles.toggleBonuses()
}
