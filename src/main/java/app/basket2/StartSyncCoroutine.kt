package app.basket2

import app.effects.ApplyCompanyDiscountUseCase as DataSource
import kotlinx.coroutines.flow.drop

internal class StartSyncCoroutine(private val c: BasketViewModel) {
	suspend operator fun invoke() {
		// Throws ClassCastException unless the discount use case is a DataSource.
		val o = (c.applyCompanyDiscountUseCase as DataSource)
		o.updates.drop(1).collect(StateEmitter(c, 5))
	}
}
