/*
 * Untyped callback shared by selection events and state reducers. p1 must match the kind: a Tips
 * for 0 and 1, a SelectablePayment for 2, and a TipsState otherwise, or the cast throws
 * ClassCastException.
 */
package tips

import app.effects.SelectablePayment

// kinds 0-2 dispatch selection actions, kinds 3 and above reduce the state
class TipsStateLambda(val vm: TipsViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 1 -> {
                vm.sendAction(OnTipsSelected(p1 as Tips))
                Unit
            }
            2 -> {
                vm.sendAction(OnPaymentMethodChanged(p1 as SelectablePayment))
                Unit
            }
            // Reducer kinds return a copy whose button enablement is recomputed from canSubmit();
            // selection kinds return Unit, not a state.
            3 -> {
                (p1 as TipsState).copy(
                    isButtonEnable = vm.canSubmit(),
                )
            }
            else -> {
                (p1 as TipsState).copy(
                    isButtonEnable = vm.canSubmit(),
                )
            }
        }
    }
}
