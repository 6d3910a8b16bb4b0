/*
 * Turns dispatched promotion events into analytics calls on both the primary and secondary
 * trackers from AnalyticsHelper. Closes, taps and appearances each send their own event name with
 * title, source and type. Appearances are sent once per promo: shownBaskets remembers promos
 * already reported, and lastBasketId, compared with each event's totalCount, clears that list when
 * the count changes.
 */
package app.slider

import app.navigation2.ComposeHelpers
import promo.Promo
import promotion.PromotionAppearEvent
import promotion.PromotionCloseEvent
import promotion.PromotionEvent
import promotion.PromotionTapEvent
import analytics2.AnalyticsHelper
import app.coroutines4.StoreEvent
import app.coroutines4.StateStore

class BannersViewModel : StateStore<Any, StoreEvent> (Any(), "BannersViewModel") {

    /**
     * Holds the totalCount of the last appearance; it is null before the first appearance event.
     */
    var lastBasketId: Int? = null
    /**
     * Promos already reported for the current totalCount; the contains check uses Promo equality.
     */
    val shownBaskets = ArrayList<Promo>()

    /**
     * Reports that a promotion banner came into view (the slider's current page or a standard
     * banner); handled like any dispatched event.
     */
    fun showPromotion(event: PromotionAppearEvent) = dispatch(event)

    override fun handleEvent(event: StoreEvent) {
        // A non-PromotionEvent makes this cast throw; other PromotionEvent kinds reach the else
        // branch and are ignored.
        when (val e = event as PromotionEvent) {
            is PromotionCloseEvent -> {
                arrayOf(
                    AnalyticsHelper.primaryAuth,
                    AnalyticsHelper.secondaryAuth
                )
                    .forEach { tracker ->
                        val map = arrayOf(
                            "title" to e.promo.title,
                            "source" to ComposeHelpers.getSourceName(e.source),
                            "type" to e.type
                        )
                        // The pairs pass to track as varargs.
                        tracker.track("promotion_closed_new", *mutableListOf(*map).toTypedArray())
                    }
            }

            is PromotionAppearEvent -> {
                // The shown list is reset whenever the basket changes
                val isNewBasket = e.totalCount != lastBasketId

                if (isNewBasket) {
                    shownBaskets.clear()
                    lastBasketId = e.totalCount
                }

                val promotion = e.promo

                // For example, a banner swiped back into view while totalCount is unchanged
                // returns here, so promotion_show_new is not sent again.
                if (shownBaskets.contains(promotion)) {
                    return
                }

                arrayOf(
                    AnalyticsHelper.primaryAuth,
                    AnalyticsHelper.secondaryAuth
                )
                    .forEach { tracker ->
                        val map = arrayOf(
                            "title" to promotion.title,
                            "source" to "basket",
                            "type" to e.type,
                            "source" to ComposeHelpers.getSourceName(e.source)
                        )
                            .let { mutableListOf(*it) }

                        // position is sent only when present, as a string.
                        if (e.position != null) map.add("position" to e.position.toString())

                        tracker.track("promotion_show_new", *map.toTypedArray())
                    }

                // Recorded after both trackers are called, so one appearance reports to each
                // tracker once.
                shownBaskets.add(promotion)
            }

            is PromotionTapEvent -> {
                // tap is "button" for standard taps from the copy or link button and "banner" for
                // taps on the banner itself.
                arrayOf(
                    AnalyticsHelper.primaryAuth,
                    AnalyticsHelper.secondaryAuth
                )
                    .forEach { tracker ->
                        val map = arrayOf(
                            "title" to e.promo.title,
                            "source" to ComposeHelpers.getSourceName(e.source),
                            "type" to e.type,
                            "tap" to if (e.standard) "button" else "banner"
                        )
                            .let { mutableListOf(*it) }

                        if (e.position != null) map.add("position" to e.position.toString())

                        tracker.track("promotion_tap_new", *map.toTypedArray())
                    }
            }

            else -> {}
        }

    }
}
