/*
 * Zero-argument click handler that forwards one screen action to the view model. Kinds 0 to 2 map
 * to back, pay and payment methods, and any other value dismisses.
 */
package tips

// kind selects which screen action this instance dispatches
class TipsActionLambda(val vm: TipsViewModel, val kind: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> vm.sendAction(OnBackClicked)
            1 -> vm.sendAction(OnPayClicked)
            2 -> vm.sendAction(OnPaymentMethodsClicked)
            3 -> vm.sendAction(OnDismissed)
            else -> vm.sendAction(OnDismissed)
        }
    }
}
