/*
 * Turns order-container store events into analytics calls and emits no effects. BasketShown sends
 * delivery_info with the basket's delivery load status to three trackers. It does so only when a
 * promo hint with a non-null sourceUrl exists. CatalogOpened, for any order status except
 * NoneMarker.instance, records whether the status is an OrderEvent. It writes this to the
 * secondary tracker as ACTIVE_ORDER and to the primary as active_order, both as an environment
 * value and inside the catalog_screen params. Other events fall through, and invoke returns Unit.
 */
package analytics3

import analytics2.AnalyticsHelper
import analytics2.EventStore.getEvent as getCollectedEventParams
import analytics2.EventStore.addEventParams as setCollectedEventParams
import analytics2.EventStore.flushEvent
import app.coroutines4.PluginEventDispatcher
import app.coroutines4.StoreEvent
import app.coroutines4.SuspendStep
import app.markers.NoneMarker
import app.markers.OrderEvent
import app.order.state.BasketShown
import app.order.state.BottomOrderContainerState
import app.order.state.CatalogOpened
import app.order.state.OnOrderButtonClickEvent
import app.order.state.OrderButtonEvent
import app.order.state.OrderLoaded
import app.order.state.OrderRefreshed

class AnalyticsEffectHandler : SuspendStep {

    override fun invoke(
      state: Any?,
      event: StoreEvent,
      effectEmitter: PluginEventDispatcher
    ): Any {
        // A state of any other type throws ClassCastException; after the cast, state is smart-cast
        // for the branches below.
        state as BottomOrderContainerState
        when {
            // These events are matched first and do nothing, the same as events no branch matches.
            event == OrderLoaded || event is OnOrderButtonClickEvent || event == OrderRefreshed -> Unit
            event == BasketShown -> {
                // A null hint or a null sourceUrl skips tracking; the URL itself is never sent.
                state.basket.basketPromoHint?.let { promoHint ->
                    promoHint.sourceUrl ?: return@let

                    listOf(
                        AnalyticsHelper.primaryAuth,
                        AnalyticsHelper.tertiaryAuth,
                        AnalyticsHelper.secondaryAuth
                    ).forEach { analyticsTracker ->
                        analyticsTracker.track(
                            "delivery_info",
                            "type" to state.basket.deliveryLoadStatus,
                            "source" to "menu"
                        )
                    }
                }
            }
            event is CatalogOpened -> {
                // Any status other than NoneMarker.instance that is not an OrderEvent yields
                // false.
                val hasActiveOrder = state.order.orderStatus is OrderEvent
                val orderState = state.order.orderStatus
                if (orderState != NoneMarker.instance) {
                    // Параметры экрана каталога: прежние значения плюс признак активного заказа
                    val secondaryParams = AnalyticsHelper.secondaryAuth
                        .getCollectedEventParams("catalog_screen")
                        ?.map { (key, value) -> key to value }
                        ?: emptyList()
                    AnalyticsHelper.secondaryAuth.setEnvironments("ACTIVE_ORDER" to hasActiveOrder)
                    val secondaryParam = "ACTIVE_ORDER" to hasActiveOrder
                    // If the stored params contain type, they are flushed with the new pair;
                    // otherwise, or if flushEvent yields null, the params are set to just the
                    // pair.
                    AnalyticsHelper.secondaryAuth.getCollectedEventParams("catalog_screen")
                        ?.takeIf { it.containsKey("type") }
                        ?.let { AnalyticsHelper.secondaryAuth.flushEvent("catalog_screen", secondaryParam) }
                        ?: AnalyticsHelper.secondaryAuth.setCollectedEventParams("catalog_screen", secondaryParam)
                    // When the params were not flushed above, this replaces the catalog_screen
                    // params with the earlier ones plus ACTIVE_ORDER.
                    if (secondaryParams.none { (key, _) -> key == "type" }) {
                        // Example: with stored params screen=menu and no type, the set above holds
                        // only ACTIVE_ORDER, and this call passes screen=menu plus
                        // ACTIVE_ORDER=true.
                        AnalyticsHelper.secondaryAuth.setCollectedEventParams(
                            "catalog_screen",
                            *(secondaryParams + secondaryParam).toTypedArray()
                        )
                    }

                    // Same flow as the secondary tracker, using the lowercase key active_order.
                    val primaryParams = AnalyticsHelper.primaryAuth
                        .getCollectedEventParams("catalog_screen")
                        ?.map { (key, value) -> key to value }
                        ?: emptyList()
                    AnalyticsHelper.primaryAuth.setEnvironments("active_order" to hasActiveOrder)
                    val primaryParam = "active_order" to hasActiveOrder
                    AnalyticsHelper.primaryAuth.getCollectedEventParams("catalog_screen")
                        ?.takeIf { it.containsKey("type") }
                        ?.let { AnalyticsHelper.primaryAuth.flushEvent("catalog_screen", primaryParam) }
                        ?: AnalyticsHelper.primaryAuth.setCollectedEventParams("catalog_screen", primaryParam)
                    // When not flushed above, this replaces the params with the earlier ones plus active_order.
                    if (primaryParams.none { (key, _) -> key == "type" }) {
                        AnalyticsHelper.primaryAuth.setCollectedEventParams(
                            "catalog_screen",
                            *(primaryParams + primaryParam).toTypedArray()
                        )
                    }
                }
            }
        }
        // Returned for every event, whichever branch ran.
        return Unit
    }

}
