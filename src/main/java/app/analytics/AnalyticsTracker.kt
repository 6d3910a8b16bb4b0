/*
 * Turns basket-screen click events into analytics calls on the AnalyticsHelper trackers
 * primaryAuth, secondaryAuth and tertiaryAuth. invoke casts the store's state and event, picks a
 * branch by event type, and reads prices, delivery, address and payment data from
 * BasketScreenState or from the event itself. It then sends them through track, flushEvent or
 * addEventParams and returns Unit. Both add-to-cart branches share trackAddToCart, which gives
 * each tracker its own parameter set.
 */
package app.analytics

import analytics2.AnalyticsHelper
import analytics2.EventStore.addEventParams
import analytics2.EventStore.flushEvent
import app.coroutines4.PluginEventDispatcher
import app.coroutines4.StoreEvent
import app.coroutines4.SuspendStep
import app.navigation.BasketItemUi
import app.screen.events2.AddDishFromCheckoutClickEvent
import app.screen.events2.BasketLoadedEvent
import app.screen.events2.BasketScreenState
import app.screen.events2.ClickEvent
import app.screen.events2.IncreaseDishClickEvent
import app.screen.events2.OnOrderClickEvent
import app.screen.events2.OnQuestionClickEvent
import app.screen.events2.OnSberSpasiboAppearEvent
import app.screen.events2.OnSberSpasiboChangeClickEvent
import app.screen.events2.OnSberSpasiboChangeTapEvent
import app.screen.events2.PreparePaymentEvent
import app.screen.events2.RemoveDishClickEvent

object AnalyticsTracker : SuspendStep {

    override fun invoke(
        state: Any?,
        event: StoreEvent,
        dispatcher: PluginEventDispatcher
    ): Any {
        // Both casts throw ClassCastException when the store passes another state or event type; a
        // ClickEvent subtype not listed below matches no branch and sends nothing.
        val basketScreenState = state as BasketScreenState
        val clickEvent = event as ClickEvent
        when (clickEvent) {
            is AddDishFromCheckoutClickEvent -> {
                trackAddToCart(
                    basketItemUi = clickEvent.basketItemUi,
                    source = "checkout",
                    checkoutTitle = clickEvent.checkoutTitle
                )
            }
            is BasketLoadedEvent -> {
                // The basket view goes to primaryAuth and secondaryAuth only, with delivery price,
                // order sum and the event's recommendation count.
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.flushEvent(
                        "basket_screen",
                        "delivery_price" to clickEvent.basket.paidDelivery.price,
                        "basket_amount" to clickEvent.basket.orderSum,
                        "recommendations_count" to clickEvent.count
                    )
                }
            }
            is IncreaseDishClickEvent -> {
                trackAddToCart(clickEvent.basketItemUi, "basket", null)
            }
            is PreparePaymentEvent -> {
                // tertiaryAuth gets the purchase figures with the currency fixed to RUB under both
                // af_currency and currency; kitchen_id is null when addressState is null.
                AnalyticsHelper.tertiaryAuth.run {
                    val priceState = basketScreenState.priceOrderState
                    val kitchenId = basketScreenState.addressState?.kitchenId
                    addEventParams(
                        "purchase",
                        "value" to priceState.amount,
                        "af_revenue" to priceState.fullPrice,
                        "amount_delivery" to priceState.deliveryPrice,
                        "kitchen_id" to kitchenId,
                        "af_currency" to "RUB",
                        "currency" to "RUB",
                    )
                }
                // discount is true when the full price is below amount plus delivery: amount 500,
                // delivery 100 and fullPrice 550 give true, while fullPrice 600 gives false.
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    val priceState = basketScreenState.priceOrderState
                    it.addEventParams(
                        "payment_success",
                        "basket_amount" to priceState.amount,
                        "delivery_price" to basketScreenState.paidDeliveryState.price,
                        "discount" to (priceState.fullPrice < priceState.amount + priceState.deliveryPrice),
                        "total_amount" to priceState.fullPrice,
                    )
                }
            }
            is OnOrderClickEvent -> {
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    val paymentMethod = basketScreenState.paymentsState?.payment
                    // If no payment is selected, id is sent as null and label() is not called.
                    it.track("payment_type", "id" to paymentMethod?.let { payment -> payment.label() })
                }
            }
            is OnQuestionClickEvent -> {
                // Unlike the other direct track calls, this one also reaches tertiaryAuth; type
                // carries the paid-delivery load status.
                listOf(
                    AnalyticsHelper.primaryAuth,
                    AnalyticsHelper.tertiaryAuth,
                    AnalyticsHelper.secondaryAuth
                ).forEach {
                    it.track("delivery_info", "type" to basketScreenState.paidDeliveryState.loadStatus, "source" to "basket")
                }
            }
            is RemoveDishClickEvent -> {
                val basketItem = clickEvent.basketItemUi
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    // fail is true when the removed line's amount exceeds availableCount, so
                    // amount 3 with availableCount 2 gives true and amount 2 gives false.
                    it.track(
                        "delete_position",
                        "title" to basketItem.title,
                        "fail" to (basketItem.amount > basketItem.availableCount)
                    )
                }
            }
            is OnSberSpasiboAppearEvent -> {
                // status is on only when source is non-null and checked is true; a null source
                // reports off.
                val status = if (clickEvent.source?.checked == true) "on" else "off"
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.track("spasibo_view", "status" to status)
                }
            }
            is OnSberSpasiboChangeTapEvent -> {
                // Nothing is tracked unless the state holds a non-null info value.
                if (basketScreenState.sberSpasiboState.sberSpasibo?.info != null) {
                    listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                        it.track("spasibo_info")
                    }
                }
            }
            is OnSberSpasiboChangeClickEvent -> {
                // value is on only when checked is exactly false, so a null state object or null
                // checked reports off, unlike the appear branch, where null also means off but
                // true means on.
                val value = if (basketScreenState.sberSpasiboState.sberSpasibo?.checked == false) "on" else "off"
                listOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.track("switch_spasibo", "value" to value)
                }
            }
        }
        return Unit
    }

    /**
     * tertiaryAuth gets the numeric price as value and revenue, while primaryAuth and
     * secondaryAuth share the params list built below.
     */
    private fun trackAddToCart(basketItemUi: BasketItemUi, source: String, checkoutTitle: String?) {
        AnalyticsHelper.tertiaryAuth.flushEvent(
            "add_to_cart",
            "currency" to "RUB",
            "value" to basketItemUi.price,
            "from" to source,
            "revenue" to basketItemUi.price,
        )
        // A basket-sourced add gets root basket_screen and neither category_type nor the title
        // pair; offer is true when price differs from fullPrice, and value is sent as the price's
        // string form.
        val pageRoot = if (source == "checkout") "checkout" else "basket_screen"
        val params = arrayListOf(
            "source" to source,
            "root" to pageRoot,
            "product_name" to basketItemUi.title,
            "offer" to (basketItemUi.price != basketItemUi.fullPrice),
            "value" to "${basketItemUi.price}"
        )
        if (source == "checkout") {
            params.add("category_type" to "horizontal")
        }
        if (checkoutTitle != null) {
            params.add("category_name" to checkoutTitle)
            params.add("title_group" to checkoutTitle)
        }
        // primaryAuth is flushed before product_id and product_meta_id are appended, so only
        // secondaryAuth receives the identifiers along with every earlier entry.
        AnalyticsHelper.primaryAuth.flushEvent("add_to_cart", *params.toTypedArray())
        params.add("product_id" to basketItemUi.productId)
        params.add("product_meta_id" to basketItemUi.metaId)
        AnalyticsHelper.secondaryAuth.flushEvent("add_to_cart", *params.toTypedArray())
    }
}
