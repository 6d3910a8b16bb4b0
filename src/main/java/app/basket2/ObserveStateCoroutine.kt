package app.basket2

import app.basket.CheckoutItemsViewModel

/**
 * The cast throws ClassCastException unless checkoutUseCase is a CheckoutItemsViewModel.
 */
internal class ObserveStateCoroutine(private val c: BasketViewModel) {
	// Collects the summary state for as long as the coroutine lives; never returns normally.
	suspend operator fun invoke(): Nothing {
		(c.checkoutUseCase as CheckoutItemsViewModel).summaryState.collect(StateEmitter(c, 17))
	}
}
