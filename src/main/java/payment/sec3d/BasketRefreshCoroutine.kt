/*
 * Suspends while the wrapper view model's basket interactor refreshes the basket.
 */
package payment.sec3d

suspend fun Sec3dWrapperViewModel.basketRefreshCoroutine() {
    basketInteractor.refreshBasket()
}
