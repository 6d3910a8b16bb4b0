/*
 * Tracks active orders for the order-status screen: it turns the first active order with an event
 * status into the marker exposed by inProgress, and it builds the bottom-container basket info and
 * promo hint from a basket. All work runs in this scope on the main dispatcher, and init starts
 * CollectStateJob to drive the countdown in current. selectedStatus is the shared state:
 * refreshOrders and selectStatus set it before they call resolveDisplayStatus, which reads its
 * delivery times. Repository failures go to the analytics listeners and are not thrown.
 */
package app.flow3

import scope.CoroutineDispatchers
import com.fastrunkitchen.R
import app.model.MenuInteractor
import logging.AnalyticsLogger
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.markers.BottomOrderContainerBasketInfo
import app.markers.BottomOrderContainerPromoHint
import app.markers.NoneMarker
import app.markers.OrderDelivery
import app.markers.OrderIdentifier
import app.markers.OrderEvent
import app.markers.OrderNearby
import app.markers.ActiveOrdersUseCase
import app.markers.SealedMarker
import refundneed.RefundNeedInteractor
import refundneed.RefundState
import app.contract.OrderRepositoryPort
import app.order2.DetailOrder
import resources.StringResolver
import refundneed.RefundNeedStore
import app.model.basket.Basket
import app.model.basket.BasketItem
import kotlin.coroutines.CoroutineContext

class OrderTrackingViewModel(
    private val orderRepository: OrderRepositoryPort,
    private val menuInteractor: MenuInteractor,
    private val refundNeedInteractor: RefundNeedInteractor,
    private val resourceProvider: StringResolver,
    coroutineDispatchers: CoroutineDispatchers,
) : ActiveOrdersUseCase, CoroutineScope {

    /**
     * Declared before init, so the launch in init already finds a dispatcher through
     * coroutineContext.
     */
    private val dispatcher = coroutineDispatchers.main

    /**
     * Starts as NoneMarker.instance, which is distinct from null; null means no active order has
     * an event status.
     */
    private val _inProgress = MutableStateFlow<SealedMarker?>(NoneMarker.instance)
    override val inProgress: StateFlow<SealedMarker?> = _inProgress

    /**
     * Minutes left until delivery, counted down by CollectStateJob; null when no order is out for
     * delivery.
     */
    internal val _current = MutableStateFlow<Int?>(null)
    override val current: StateFlow<Int?> = _current

    /**
     * Order whose delivery times resolveDisplayStatus reads; a failed or eventless refresh leaves
     * the previous value in place.
     */
    internal var selectedStatus: DetailOrder? = null

    init {
        launch {
            CollectStateJob(this@OrderTrackingViewModel).run()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = dispatcher

    suspend fun refreshOrders(forceRefresh: Boolean) {
        try {
            val orders = orderRepository.getActiveOrders()
            // Only the first order with an OrderEvent status is shown; later ones are ignored.
            val firstEvent = orders.firstOrNull { it.status is OrderEvent }
            val eventStatus = firstEvent?.status

            _inProgress.value = if (firstEvent != null && eventStatus is OrderEvent) {
                // Must be assigned before resolveDisplayStatus runs, because that method reads
                // this order's times, not the event's.
                selectedStatus = firstEvent
                resolveDisplayStatus(eventStatus, forceRefresh)
            } else {
                null
            }

            // Each order with change requests overwrites the same refund state, so when there are
            // several, only the last one's id remains.
            orders.filter(DetailOrder::hasChangeRequests).forEach { order ->
                (refundNeedInteractor as RefundNeedStore).state.value = RefundState(true, order.id)
            }
        } catch (error: Throwable) {
            AnalyticsLogger.listeners.forEach { it.onError(this, null, error) }
        }
    }

    suspend fun toDeliveryPair(basket: Basket?): Pair<BottomOrderContainerBasketInfo?, BottomOrderContainerPromoHint?>? {
        if (basket == null) {
            return null
        }

        val basketItems = basket.items
        // A basket with null items is treated as having no dishes.
        val courierAvatarUrls = if (basketItems != null) {
            resolveCourierNames(basketItems)
        } else {
            emptyList()
        }
        val paidDelivery = basket.paidDelivery

        val hintType = paidDelivery.deliveryHint?.let { deliveryHint ->
            BottomOrderContainerPromoHint(
                title = deliveryHint.title,
                hint = deliveryHint.hint,
                iconUrl = deliveryHint.icon,
                sourceUrl = deliveryHint.source,
            )
        }

        // With at least one image, this gives basket info plus either the basket's own hint or a
        // price-based fallback hint. With no images it gives (null, hint) when the basket has a
        // hint, and null otherwise.
        return if (courierAvatarUrls.isNotEmpty()) {
            val basketInfo = BottomOrderContainerBasketInfo(
                time = basket.deliveryTime,
                sum = basket.fullAmount,
                deliveryPrice = paidDelivery.price,
                accumulateBonusesDisplay = basket.accumulateBonuses?.amountDisplay,
                accumulateBonusesBadgeImage = basket.accumulateBonuses?.badgeImage,
                dishes = courierAvatarUrls.toImmutableList(),
                updateProgress = false,
            )
            // The fallback title formats the paid-delivery price into a string resource.
            val promoHintUi = hintType ?: BottomOrderContainerPromoHint(
                title = resourceProvider.getFormattedString(
                    R.string.order_status_delivery_price,
                    paidDelivery.price,
                ),
                hint = paidDelivery.hint,
            )
            basketInfo to promoHintUi
        } else {
            if (hintType != null) null to hintType else null
        }
    }

    suspend fun resolveCourierNames(items: List<BasketItem>): List<String> {
        return items
            .mapNotNull { menuInteractor.findCategory(it.metaItemId)?.imageUrl }
    }

    /**
     * Emission failures other than cancellation are reported, not rethrown.
     */
    suspend fun emitSafely(collector: FlowCollector<Int?>, value: Int?) {
        try {
            collector.emit(value)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that cancelling the coroutine still works.
            throw error
        } catch (error: Exception) {
            AnalyticsLogger.listeners.forEach { it.onError(collector, null, error) }
        }
    }

    suspend fun selectStatus(identifier: OrderIdentifier) {
        try {
            // If this load throws, inProgress keeps its old value.
            selectedStatus = orderRepository.getOrder(identifier.id)
            // A status that is not an OrderEvent becomes null, which clears inProgress.
            val eventStatus = selectedStatus?.status as? OrderEvent
            _inProgress.value = resolveDisplayStatus(eventStatus, false)
        } catch (error: Throwable) {
            AnalyticsLogger.listeners.forEach { it.onError(this, null, error) }
        }
    }

    fun resolveDisplayStatus(status: OrderEvent?, forceRefresh: Boolean): OrderEvent? {
        var result: OrderEvent? = status
        // Only OrderDelivery is rewritten; every other event is returned unchanged.
        if (status != null && status is OrderDelivery) {
            val order = selectedStatus
            result = if (order != null) {
                val timeToDeliver = order.timeToDeliver
                val minutesPassed = order.minutesPassed
                // -1 when the delivery times are unknown
                val duration = if (timeToDeliver != null && minutesPassed != null) {
                    // For example, timeToDeliver 30 and minutesPassed 25 give 5, which keeps
                    // OrderDelivery; 30 and 30 give 0, which becomes OrderNearby.
                    timeToDeliver - minutesPassed
                } else {
                    -1
                }
                val id = order.id
                val number = order.number
                // forceRefresh always yields OrderNearby, whatever time is left.
                if (!forceRefresh && duration > 0) {
                    OrderDelivery(orderNumber = number, id = id)
                } else {
                    OrderNearby(orderNumber = number, id = id)
                }
            } else {
                // A delivery event with no selected order resolves to null.
                null
            }
        }
        return result
    }

    companion object {
        /**
         * [emitSafely] on [owner], as [OkStepContinuation] resumes it; a null collector has
         * nothing to emit to.
         */
        @JvmStatic
        suspend fun collectSafely(owner: OrderTrackingViewModel, collector: FlowCollector<Int?>?, value: Int?) {
            if (collector != null) {
                owner.emitSafely(collector, value)
            }
        }
    }
}
