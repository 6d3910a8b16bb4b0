/*
 * Tracks search screen analytics and keeps the search_query parameter of the stored add_to_cart
 * event in line with the current query on the primary and secondary trackers. Construction reports
 * search_screen once. invoke then casts the value to SearchState and the event to ScreenEvent.
 * Each event either clears that parameter, attaches the query, tracks an event or runs a coroutine
 * to completion. The companion functions can set or clear the parameter without a handler
 * instance.
 */
package analytics

import analytics2.AnalyticsHelper
import analytics2.EventStore.addEventParams
import analytics2.EventStore.getEvent
import app.coroutines4.SuspendStep
import app.coroutines4.StoreEvent
import app.menuitems.SearchOpenParams
import app.search.event.BasketClickedEvent
import app.search.event.OnBackClickedEvent
import app.search.event.OnCategoryClicked
import app.search.event.OnClearQueryClickedEvent
import app.search.event.OnDeliveryExplanationClicked
import app.search.event.OnEmptySearchResult
import app.search.event.OnEmptySearchResultEvent
import app.search.event.OnPriceButtonClicked
import app.search.event.OnQueryChanged
import app.search.event.OnRecommendationPriceClicked
import app.search.event.OnScreenOpenedEvent
import app.search.event.OrderClicked
import app.search.event.ScreenEvent
import app.search.event.SearchState
import app.search.event.SearchMode
import app.coroutines4.PluginEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import resources.StringResolver

class SearchAnalyticsHandler(
    val enabled: Boolean,
    val resourceProvider: StringResolver,
    searchOpenParams: SearchOpenParams
) : SuspendStep {

    companion object {
        /**
         * Removes search_query from the stored add_to_cart event on each tracker; the ?. call
         * skips a tracker with no such event.
         */
        fun clearSearchQueryParams() {
            val authData = arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)
            authData.forEach { analytics ->
                analytics.getEvent("add_to_cart")?.remove("search_query")
            }
        }

        fun addSearchQueryToCart(searchState: SearchState) {
            // Only ITEMS searches with a non-blank query attach it. A query of spaces, or another
            // target, leaves the event unchanged instead of clearing it.
            if (searchState.target == SearchMode.ITEMS && searchState.search.isNotBlank()) {
                val authData = arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)
                authData.forEach { analytics ->
                    analytics.addEventParams(
                        "add_to_cart",
                        "search_query" to searchState.search
                    )
                }
            }
        }
    }

    /**
     * Runs once per handler, so search_screen is tracked at construction, before any event. A root
     * such as top_banner becomes banner, and a null root stays null.
     */
    init {
        val authData = arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)
        authData.forEach { analytics ->
            // Any banner root is reported as plain "banner"
            val rootValue = searchOpenParams.root?.let { if (it.contains("banner")) "banner" else it }
            analytics.track(
                "search_screen",
                "root" to rootValue,
                "title_group" to searchOpenParams.superGroupTitle
            )
        }
    }

    override fun invoke(value: Any?, event: StoreEvent, dispatcher: PluginEventDispatcher): Any {
        val searchState = value as SearchState
        val action = event as ScreenEvent
        val authData = arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth)

        when (action) {
            is OnDeliveryExplanationClicked, is OrderClicked, is OnClearQueryClickedEvent, is BasketClickedEvent, is OnBackClickedEvent -> clearSearchQueryParams()

            is OnQueryChanged -> {
                // Blank queries clear the parameter, so cart adds made after the field is emptied
                // carry no leftover query.
                if (action.query.isBlank()) {
                    clearSearchQueryParams()
                } else {
                    addSearchQueryToCart(searchState)
                }
            }

            is OnEmptySearchResultEvent -> {
                authData.forEach { analytics ->
                    analytics.track("zero_result")
                }
            }

            is OnPriceButtonClicked -> {
                // When enabled is true the click only clears the parameter. Otherwise the first
                // category holding a product whose title equals the clicked title is found, and
                // its title, or null if none matches, goes to the coroutine.
                if (!enabled) {
                    val gridItemId = searchState.categories.find { category ->
                        category.items.any { product -> product.title == action.title }
                    }?.title
                    runBlocking(block = SearchRecommendationCoroutine(action, searchState, this, gridItemId, null) as suspend CoroutineScope.() -> Any?)
                } else {
                    clearSearchQueryParams()
                }
            }

            is OnRecommendationPriceClicked -> {
                // Same split on enabled as the price button, but with no category lookup.
                if (enabled) {
                    clearSearchQueryParams()
                } else {
                    runBlocking(block = SearchCoroutine(action, null) as suspend CoroutineScope.() -> Any?)
                }
            }

            is OnScreenOpenedEvent -> addSearchQueryToCart(searchState)

            is OnCategoryClicked -> {
                // Here root is fixed to search, unlike the open parameters' root used at
                // construction.
                authData.forEach { analytics ->
                    analytics.track("filter", "root" to "search", "filter_name" to action.searchCategory.title)
                }
            }

            is OnEmptySearchResult -> trackRecommendationPopup(action.position, action.itemId)
        }

        return Unit
    }
}
