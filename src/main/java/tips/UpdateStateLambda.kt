/*
 * Reducer that sets payment visibility from payNoFees and button enablement from payWithCash,
 * keeping every other field.
 */
package tips

class UpdateStateLambda(val payNoFees: Boolean, val payWithCash: Boolean) : Function1<TipsState, TipsState> {
    override fun invoke(p1: TipsState): TipsState {
        return p1.copy(showPayments = payNoFees, isButtonEnable = payWithCash)
    }
}
