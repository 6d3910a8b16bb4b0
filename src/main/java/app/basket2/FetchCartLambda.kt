package app.basket2

import app.navigation.NavigationEvent
import app.screen.events2.BasketPriceState
import com.google.android.gms.internal.measurement.m4_2

internal class FetchCartLambda(private val viewModel: CheckoutViewModel) {

    suspend operator fun invoke() {
        // Nothing is launched when this yields null.
        m4_2.F0(viewModel.basketInteractor.basketFlow())?.let {
                    viewModel.launch {
                        val isLoadingBasket = viewModel.basketInteractor.loadingState().value
                        val dishesListState = viewModel.state.dishesListState
                        val selectedPayment = viewModel.createOrderUseCase.eventsFlow.replayCache.lastOrNull()
                        val sockBanner = viewModel.sockBannerUseCase
                        val isBasketNotEmpty = dishesListState.isNotEmpty()
                        // A null last payment event also passes here. Only ALTERNATE blocks order
                        // creation.
                        val isPaymentPresentAndNotAlternate = selectedPayment != NavigationEvent.ALTERNATE
                        val isEnoughAllDishesAvailableCount = !dishesListState.any { it.amount > it.availableCount }
                        // True when the amount without discount is null or the sock product is not
                        // in the basket. Otherwise that amount must reach retryCountReadonly's
                        // value.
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
                        // Order creation is enabled only when the basket is non-empty, the payment
                        // is allowed, no dish exceeds its available count, the delivery condition
                        // holds, and the basket is not loading.
                        val state = BasketPriceState(
                                totalPrice = it.fullAmount,
                                fullAmount = it.amountWithoutDiscount,
                                orderTotal = it.orderSum,
                                deliveryPrice = it.paidDelivery.price,
                                bonusesText = it.accumulateBonuses?.amountDisplay,
                                bonusesImage = it.accumulateBonuses?.badgeImage,
                                isCreateOrderEnabled = isBasketNotEmpty &&
                                        isPaymentPresentAndNotAlternate &&
                                        isEnoughAllDishesAvailableCount &&
                                        isFreeDelivery &&
                                        !isLoadingBasket)

                        // States are compared with equals, so an unchanged price state causes no
                        // state update.
                        if (state != viewModel.state.priceOrderState) {
                            viewModel.updateState { copy(priceOrderState = state) }
                        }
                    }
                }
    }
}
