package app.basket2

import app.effects.ApplyCompanyDiscountUseCase
import kotlinx.coroutines.flow.drop

internal class StartSyncCoroutine(private val c: BasketViewModel) {
	suspend operator fun invoke() {
		// The discount use case is declared an ApplyCompanyDiscountUseCase, so this cast cannot throw.
		val o = (c.applyCompanyDiscountUseCase as ApplyCompanyDiscountUseCase)
		o.updates.drop(1).collect(StateEmitter(c, 5))
	}
}
