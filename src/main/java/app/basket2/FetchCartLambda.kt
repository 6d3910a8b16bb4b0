/*
 * Rebuilds the basket price block and the order-allowed flag from the first basket value, and
 * writes it to view model state only when it differs. invoke waits for one basket emission and
 * returns; the calculation runs in a coroutine started through the view model, reading the current
 * loading, dish and payment values.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import app.coroutines4.StateStore.Companion.launch
import app.navigation.NavigationEvent
import app.screen.events2.BasketPriceState
import kotlinx.coroutines.flow.first

internal class FetchCartLambda(private val viewModel: CheckoutViewModel) {

    suspend operator fun invoke() {
        // A null first basket skips everything, so priceOrderState stays unchanged.
        viewModel.basketInteractor.basketFlow().first()?.let {
                    viewModel.launch {
                        val isLoadingBasket = viewModel.basketInteractor.loadingState().value
                        val dishesListState = viewModel.state.dishesListState
                        // This is the latest replayed payment event; an empty cache gives null,
                        // which also passes the not-ALTERNATE test below.
                        val selectedPayment = viewModel.createOrderUseCase.eventsFlow.replayCache.lastOrNull()
                        val sockBanner = viewModel.sockInteractor
                        val isBasketNotEmpty = dishesListState.isNotEmpty()
                        val isPaymentPresentAndNotAlternate = selectedPayment != NavigationEvent.ALTERNATE
                        // Any dish asking for more than its availableCount, for example amount 3
                        // with availableCount 2, blocks ordering.
                        val isEnoughAllDishesAvailableCount = !dishesListState.any { it.amount > it.availableCount }
                        // This is true when amountWithoutDiscount is null or the banner's product
                        // is not in the basket. With that product present, the sum must reach the
                        // banner threshold: 900 against 1000 gives false and disables ordering.
                        val isFreeDelivery = it.amountWithoutDiscount?.let { amountWithoutDiscount ->
                            val sockProductId = sockBanner.bannerStateReadonly.value?.id
                            val sockProductInBasket = dishesListState.any { dishState -> dishState.productId == sockProductId }
                            if (sockProductInBasket) {
                                val freeDeliveryFromRate = sockBanner.retryCountReadonly.value
                                amountWithoutDiscount >= freeDeliveryFromRate
                            } else {
                                null
                            }
                        } ?: true
                        val state = BasketPriceState(
                                fullPrice = it.fullAmount,
                                priceWithoutDiscount = it.amountWithoutDiscount,
                                amount = it.orderSum,
                                deliveryPrice = it.paidDelivery.price,
                                accumulateBonusesDisplay = it.accumulateBonuses?.amountDisplay,
                                accumulateBonusesBadgeImage = it.accumulateBonuses?.badgeImage,
                                canOrder = isBasketNotEmpty &&
                                        isPaymentPresentAndNotAlternate &&
                                        isEnoughAllDishesAvailableCount &&
                                        isFreeDelivery &&
                                        !isLoadingBasket)

                        if (state != viewModel.state.priceOrderState) {
                            viewModel.updateState { copy(priceOrderState = state) }
                        }
                    }
                }
    }
}
