/*
 * Takes the toggles interactor's first scope value and dispatches it to the view model as an
 * appear event.
 */
package app.basket2

import app.basket.BasketTogglesInteractor
import app.screen.events2.OnSberSpasiboAppearEvent
import kotlinx.coroutines.flow.first
import loyalty.SberSpasiboModel

internal class LoadBasketCoroutine(private val c: BasketViewModel) {
	suspend operator fun invoke() {
		val useCase = c.sberSpasiboUseCase as BasketTogglesInteractor
		// first() suspends until one emission arrives, then stops collecting.
		val model = useCase.scope.first() as SberSpasiboModel
		c.dispatch(OnSberSpasiboAppearEvent(model))
	}
}
