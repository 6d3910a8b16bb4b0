/*
 * Function object that forwards each benefits event to KitchenMathViewModel.onEvent, so it can be
 * passed as a screen callback.
 */
package app.status

import app.kitchen.BenefitsEvent

public class OnEventReference(private val viewModel: KitchenMathViewModel) : (BenefitsEvent) -> Unit {
    override fun invoke(event: BenefitsEvent) {
        viewModel.onEvent(event)
    }
}
