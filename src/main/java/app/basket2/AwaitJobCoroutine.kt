/*
 * Fetches basket appliances through the view model's use case, suspending until done.
 */
package app.basket2

internal class AwaitJobCoroutine(private val c: BasketViewModel) {
	suspend operator fun invoke() {
		c.appliancesUseCase.suspendFetchBasketAppliances()
	}
}
