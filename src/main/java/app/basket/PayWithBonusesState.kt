/*
 * Holds the pay-with-bonuses mode, starting at DEFAULT, and the SberSpasibo toggle, starting null
 * until known, as StateFlows. Setters replace values; assigning an equal value emits nothing.
 */
package app.basket

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import loyalty.BasketTogglesStatesHolder
import loyalty.PayWithBonuses
import loyalty.SberSpasiboModel

class PayWithBonusesState : BasketTogglesStatesHolder {
    private val payWithBonusesState = MutableStateFlow(PayWithBonuses.DEFAULT)
    private val toggleState = MutableStateFlow<SberSpasiboModel?>(null)

    override val payWithBonusesFlow: StateFlow<PayWithBonuses> = payWithBonusesState

    override val toggleStateFlow: StateFlow<SberSpasiboModel?> = toggleState

    public override fun setPayWithBonuses(payWithBonuses: PayWithBonuses) {
        payWithBonusesState.value = payWithBonuses
    }

    override fun setToggleState(state: SberSpasiboModel?) {
        toggleState.value = state
    }
}
