package app.basket2

import app.basket.BasketTogglesInteractor
import app.basket.PayWithBonusesState
import kotlinx.coroutines.flow.combine

internal class CombineFlowCoroutine(private val c: BasketViewModel) {
	suspend operator fun invoke() {
		val useCase = (c.sberSpasiboUseCase as BasketTogglesInteractor)
		val flow = useCase.scope
		// Throws ClassCastException unless the toggles holder is a PayWithBonusesState.
		val s = (useCase.basketTogglesStatesHolder as PayWithBonusesState)
		// The pay-with-bonuses flag goes with the model inverted, as in the view model's toggles collector.
		val flow2 = combine(flow, s.payWithBonusesFlow) { model, bonuses -> Pair(model, !bonuses.checked) }
		// Suspends until the combined flow completes or this coroutine is cancelled.
		flow2.collect(FilterFlowCollector(StateEmitter(c, 0), c, 0))
	}
}
