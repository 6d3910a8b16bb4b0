package app.order

import app.contract.ScreenContract
import app.coroutines4.StateStore
import app.flow3.OrderTrackingViewModel
import app.markers.ActiveOrdersUseCase
import app.markers.NoneMarker
import app.menu.MenuFetcher
import app.model.MenuInteractor
import app.order.state.BottomOrderContainerBasketState
import app.order.state.BottomOrderContainerOrderUiState
import app.order.state.BottomOrderContainerState
import app.order.state.LoadOrdersEvent
import app.order.state.OnOrderButtonClickEvent
import app.order.state.OpenBasketClickEvent
import app.order.state.OpenBasketEvent
import app.order.state.OpenDeliveryExplanationClick
import app.order.state.OpenDeliveryExplanationEvent
import app.order.state.OpenOrderEvent
import app.order.state.OrderButtonEvent
import app.order.state.OtherOrderEvent
import analytics3.AnalyticsEffectHandler
import dispatch.m1_2
import loyalty.BasketInteractor
import orders.PresenceManager

/**
 * Starts with no order, no basket sum and no loading flag raised, so the UI stays empty until the
 * first loads arrive.
 */
class BottomOrderContainerViewModel(
    private val basketInteractor: BasketInteractor,
    val activeOrdersUseCase: ActiveOrdersUseCase,
    private val orderChangeReceiver: ScreenContract,
    private val menuInteractor: MenuInteractor,
) : StateStore<OrderButtonEvent, BottomOrderContainerState, BottomOrdersContainerAction>(
    "BottomOrderContainerViewModel",
    initialState = BottomOrderContainerState(
        order = BottomOrderContainerOrderUiState(loading = false, error = NoneMarker.instance, order = null),
        basket = BottomOrderContainerBasketState(hintLoading = false, basketSum = null, basketPromoHint = null, basketPromoHintLoading = null)
    ),
    AnalyticsEffectHandler()
) {

    private var activeJob: m1_2? = null
    /**
     * Each source gets its own coroutine because collect suspends, and one flow must not block the
     * others. Each ReloadHandler gets its own developmentMode value.
     */
    init {
        launch {
            LoadContinuation(param = this)
        }
        // activeOrdersUseCase, orderChangeReceiver and menuInteractor are cast to concrete types.
        // A different implementation makes its coroutine throw ClassCastException.
        launch {
            (activeOrdersUseCase as OrderTrackingViewModel)
                .inProgress.collect(DelayedRefreshHandler(receiver = this@BottomOrderContainerViewModel))
        }
        launch {
            (activeOrdersUseCase as OrderTrackingViewModel).current
                .collect(ReloadHandler<BottomOrderContainerState>(viewModel = this@BottomOrderContainerViewModel, developmentMode = 1))
        }
        launch {
            basketInteractor.loadBasket()
        }
        launch {
            (orderChangeReceiver as PresenceManager).eventChannel
                .collect(ReloadHandler<BottomOrderContainerState>(viewModel = this@BottomOrderContainerViewModel, developmentMode = 2))
        }
        launch {
            (menuInteractor as MenuFetcher).getMenuData().collect(ReloadHandler<BottomOrderContainerState>(viewModel = this@BottomOrderContainerViewModel, developmentMode = 3))
        }
        // Collects this store's own state, so any state the handler sets is fed back to it.
        launch {
            asReadOnlyState().collect(ReloadHandler<BottomOrderContainerState>(viewModel = this@BottomOrderContainerViewModel, developmentMode = 4))
        }
    }

    override fun handleEvent(event: OrderButtonEvent) {
        when (event) {
            is LoadOrdersEvent -> launch {
                (activeOrdersUseCase as OrderTrackingViewModel).refreshOrders(initialState = false)
            }
            is OpenBasketClickEvent -> sendAction(OpenBasketEvent())
            is OnOrderButtonClickEvent -> sendAction(OpenOrderEvent(_orderId = event.orderId))
            is OpenDeliveryExplanationClick -> {
                val state = getState() as BottomOrderContainerState
                val hint = state.basket.basketPromoHint
                // No action is sent without a promo hint source URL. The URL is passed on as
                // orderInProgress.
                if (hint?.sourceUrl != null) {
                    sendAction(OpenDeliveryExplanationEvent(orderInProgress = hint.sourceUrl))
                }
            }
            is OtherOrderEvent -> {

            }
        }
    }

    companion object {
        /**
         * JvmField exposes defaultIndex to Java as a static field with no getter.
         */
        @JvmField
        val defaultIndex: Int = 0
    }
}
