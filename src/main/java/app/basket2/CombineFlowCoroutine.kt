package app.basket2

import app.basket.BasketTogglesInteractor
import app.basket.PayWithBonusesState
import app.settings.TogglesCombiner
import app.store.dispatch.AudioSource
import com.google.android.gms.internal.measurement.m4_2

internal class CombineFlowCoroutine(private val c: BasketViewModel) {
	suspend operator fun invoke() {
		val useCase = (c.sberSpasiboUseCase as BasketTogglesInteractor)
		val flow = useCase.scope
		// Throws ClassCastException unless the toggles holder is a PayWithBonusesState.
		val s = (useCase.basketTogglesStatesHolder as PayWithBonusesState)
		val flow2 = m4_2.K0(flow, AudioSource(s.payWithBonusesFlow, 20), TogglesCombiner(3, null))
		// Suspends until the combined flow completes or this coroutine is cancelled.
		flow2.collect(FilterFlowCollector(ActionLambda(c, 0), c, 0))
	}
}
