package app.functions

import app.screen.events2.BasketScreenState
import app.screen.events2.SberSpasiboState
import loyalty.SberSpasiboModel

/**
 * State reducer for the SberSpasibo block; kind 3 puts [enabled] and [model] into a basket state.
 */
class SpasiboUpdate(
    val enabled: Boolean,
    val model: SberSpasiboModel?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        (state as BasketScreenState).copy(sberSpasiboState = SberSpasiboState(enabled, model))
}
