package app.basket2

import com.google.android.gms.internal.measurement.m4_2
import data.DataSource

internal class StartSyncCoroutine(private val c: BasketViewModel) {
	suspend operator fun invoke() {
		// Throws ClassCastException unless the discount use case is a DataSource.
		val o = (c.applyCompanyDiscountUseCase as DataSource)
		m4_2.A0(o.updates, 1).collect(ActionLambda(c, 5))
	}
}
