package loyalty

import kotlinx.coroutines.flow.StateFlow

/**
 * Shared state of the basket toggles: the pay-with-bonuses switch and the SberSpasibo loyalty
 * toggle. Writers set the latest value; readers observe it through the flows.
 */
interface BasketTogglesStatesHolder {
    val payWithBonusesFlow: StateFlow<PayWithBonuses>

    /**
     * Null while the loyalty state is unknown.
     */
    val toggleStateFlow: StateFlow<SberSpasiboModel?>

    fun setPayWithBonuses(payWithBonuses: PayWithBonuses)

    fun setToggleState(state: SberSpasiboModel?)
}
