/*
 * Holds the state of the bottom order and basket container and turns clicks into one-off screen
 * actions. The init block starts long-lived collectors for the basket, order progress, delivery
 * minutes, presence events and menu data. Each collector rewrites only its own slice through
 * updateState with copy, so one source's update keeps the fields another source set. Clicks enter
 * through handleEvent and leave through sendAction, which the screen reads via actions. The
 * constructor's interfaces are cast at run time to OrderTrackingViewModel, PresenceManager and
 * MenuFetcher, so they must be those types.
 */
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
import kotlinx.coroutines.Job
import app.model.basket.Basket
import loyalty.BasketInteractor
import orders.PresenceManager

/**
 * Starts with both halves hidden, the order status set to NoneMarker, and every other field null.
 */
class BottomOrderContainerViewModel(
    private val basketInteractor: BasketInteractor,
    val activeOrdersUseCase: ActiveOrdersUseCase,
    private val orderChangeReceiver: ScreenContract,
    private val menuInteractor: MenuInteractor,
) : StateStore<BottomOrderContainerState, OrderButtonEvent>(
    "BottomOrderContainerViewModel",
    initialState = BottomOrderContainerState(
        order = BottomOrderContainerOrderUiState(isVisible = false, orderStatus = NoneMarker.instance, timeToDeliver = null),
        basket = BottomOrderContainerBasketState(isVisible = false, basketInfo = null, basketPromoHint = null, deliveryLoadStatus = null)
    ),
) {

    private var activeJob: Job? = null

    /** The actions sent to the screen: open the basket, an order or the delivery explanation. */
    val actions get() = observeWithCompletion()
    /**
     * Each source gets its own coroutine because collect suspends, and one flow must not block the
     * others. Each source updates its own part of the state.
     */
    init {
        launch {
            basketInteractor.basketFlow().collect { showBasket(it) }
        }
        // The order is visible only for a real status: null or any NoneMarker hides it, and any
        // other value shows it.
        launch {
            (activeOrdersUseCase as OrderTrackingViewModel)
                .inProgress.collect { status -> updateState { copy(order = order.copy(isVisible = status != null && status !is NoneMarker, orderStatus = status)) } }
        }
        // Delivery minutes arrive separately from the status and leave visibility unchanged.
        launch {
            (activeOrdersUseCase as OrderTrackingViewModel).current
                .collect { minutes -> updateState { copy(order = order.copy(timeToDeliver = minutes)) } }
        }
        // A single refresh call; the loaded basket reaches the screen through the basketFlow
        // collector above, not from here.
        launch {
            basketInteractor.refreshBasket()
        }
        // Presence events carry nothing that is read here; each one only triggers an order
        // refresh, and the new status returns through the collectors above.
        launch {
            (orderChangeReceiver as PresenceManager).eventChannel
                .collect { (activeOrdersUseCase as OrderTrackingViewModel).refreshOrders(false) }
        }
        // The emitted menu data is ignored; each emission re-renders the current basket, because
        // its delivery pair may depend on the menu.
        launch {
            (menuInteractor as MenuFetcher).getMenuData().collect { showBasket(basketInteractor.getBasket()) }
        }
    }

    override fun handleEvent(event: OrderButtonEvent) {
        when (event) {
            is LoadOrdersEvent -> launch {
                (activeOrdersUseCase as OrderTrackingViewModel).refreshOrders(false)
            }
            is OpenBasketClickEvent -> sendAction(OpenBasketEvent())
            is OnOrderButtonClickEvent -> sendAction(OpenOrderEvent(event.orderId))
            is OpenDeliveryExplanationClick -> {
                val state = getState() as BottomOrderContainerState
                val hint = state.basket.basketPromoHint
                // Without a hint or its sourceUrl the click does nothing.
                if (hint?.sourceUrl != null) {
                    sendAction(OpenDeliveryExplanationEvent(hint.sourceUrl))
                }
            }
            is OtherOrderEvent -> {

            }
        }
    }

    /**
     * The basket half of the state from [basket]: its info and delivery hint, shown while the
     * basket has either.
     */
    private suspend fun showBasket(basket: Basket?) {
        // A null pair hides the basket and clears both fields; for example, the pair (info, null)
        // shows the basket with info and no promo hint.
        val deliveryPair = (activeOrdersUseCase as OrderTrackingViewModel).toDeliveryPair(basket)
        updateState {
            copy(basket = this.basket.copy(isVisible = deliveryPair?.first != null || deliveryPair?.second != null, basketInfo = deliveryPair?.first, basketPromoHint = deliveryPair?.second))
        }
    }

    companion object {
        @JvmField
        val defaultIndex: Int = 0
    }
}
