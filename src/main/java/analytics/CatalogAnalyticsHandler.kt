/*
 * Turns each catalog screen event into analytics calls. invoke casts the value to SuperGroupState
 * and the event to ScreenEvent and resolves a root. Each event then either tracks a named event on
 * AnalyticsHelper trackers, runs a coroutine to completion with runBlocking, or does nothing. The
 * only mutable state is seenCategoryIds, which limits the category-view report to one per category
 * id for the handler's lifetime.
 */
package analytics

import analytics2.AnalyticsHelper
import app.contracts.FeatureHolder
import app.navigation2.RouteArgReader
import app.coroutines4.SuspendStep
import app.coroutines4.StoreEvent
import app.supergroup.ButtonEvent
import app.supergroup.DishClickEvent
import app.supergroup.OnCategoriesUpdatedEvent
import app.supergroup.OnChangeSuperGroupEvent
import app.supergroup.OnCloseClickedEvent
import app.supergroup.OnEmptyContentButtonClickEvent
import app.supergroup.OnPriceButtonClickEvent
import app.supergroup.OnRecommendationClickEvent
import app.supergroup.OnRecommendationPriceClickEvent
import app.supergroup.OnSearchClickEvent
import app.supergroup.OnSuperGroupLoaded
import app.supergroup.OnTitleClick
import app.supergroup.RecommendationRemoveClick
import app.supergroup.RecommendationsPopUpClick
import app.supergroup.ScreenEvent
import app.supergroup.ScrollChanged
import app.supergroup.SuperGroupOpenParams
import app.supergroup.SuperGroupState
import app.supergroup.UpButtonClickEvent
import java.util.LinkedHashSet
import app.coroutines4.PluginEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class CatalogAnalyticsHandler(
    val openParams: SuperGroupOpenParams,
    val suppressEvents: Boolean
) : SuspendStep {

    // Categories whose view has already been reported
    val seenCategoryIds = LinkedHashSet<String>()

    /**
     * Returns Unit for every event. The casts throw ClassCastException when the value is not a
     * SuperGroupState or the event is not a ScreenEvent.
     */
    override fun invoke(value: Any?, event: StoreEvent, dispatcher: PluginEventDispatcher): Any {
        val state = value as SuperGroupState
        val action = event as ScreenEvent
        // The state's group type wins and the open parameters are the fallback, so root is still
        // null when both are null.
        val root = state.groupType ?: openParams.groupType
        // Title, up-button and ButtonEvent reports go to all three trackers, while
        // OnSuperGroupLoaded below reports only to the primary and secondary ones.
        val authData = listOf(
            AnalyticsHelper.primaryAuth,
            AnalyticsHelper.tertiaryAuth,
            AnalyticsHelper.secondaryAuth
        )

        // The first branch lists events that produce no analytics here and fall through to Unit.
        when (action) {
            is OnChangeSuperGroupEvent, is OnCloseClickedEvent, is DishClickEvent, is OnEmptyContentButtonClickEvent, is OnRecommendationClickEvent, is RecommendationRemoveClick, is ScrollChanged, is OnSearchClickEvent -> Unit
            is ButtonEvent -> {
                authData.forEach { analytics ->
                    analytics.track("show_tordelix", "source" to "catalog")
                }
            }
            is OnPriceButtonClickEvent -> runBlocking(block = SearchResultCoroutine(action, state, this, null) as suspend CoroutineScope.() -> Any?)
            is OnRecommendationPriceClickEvent -> {
                // When suppressEvents is true this click is dropped entirely; the plain price
                // button click above has no such gate.
                if (!suppressEvents) {
                    // runBlocking blocks the calling thread, so invoke returns only after the
                    // coroutine finishes.
                    runBlocking(block = SearchResultWithTitleCoroutine(action, state, this, null) as suspend CoroutineScope.() -> Any?)
                }
            }
            is OnTitleClick -> {
                authData.forEach { analytics ->
                    analytics.track("filter", "filter_name" to action.title, "root" to root, "title_group" to state.hat.title)
                }
            }
            is UpButtonClickEvent -> {
                authData.forEach { analytics ->
                    analytics.track("upside_button_click", "title_group" to state.hat.title, "root" to root)
                }
            }
            is OnSuperGroupLoaded -> {
                // A cached load also reports a banner event whose root is fixed to swipe, whatever
                // the resolved root is.
                if (action.fromCache) {
                    arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach { analytics ->
                        analytics.track(
                            "banner",
                            *listOf("title_group" to action.superGroupDetail.title, "root" to "swipe").toTypedArray()
                        )
                    }
                }
                val groups = action.superGroupDetail.groups
                // A null group list reports nothing; only a non-null empty list sends
                // empty_banner. A cached empty load fires both events.
                if (groups != null && groups.isEmpty()) {
                    arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach { analytics ->
                        analytics.track("empty_banner", "source" to action.superGroupDetail.title, "root" to root)
                    }
                }
            }
            is RecommendationsPopUpClick -> runBlocking(block = SearchSubmitCoroutine(action, null) as suspend CoroutineScope.() -> Any?)
            is OnCategoriesUpdatedEvent -> {
                // Only the first selected category counts, and nothing is sent when none is
                // selected.
                state.categories.firstOrNull { category -> category.isSelected }?.let { category ->
                    val categoryId = category.id
                    // This check keeps each id reported once; selecting A, then B, then A again
                    // sends A and B only.
                    if (!seenCategoryIds.contains(categoryId)) {
                        seenCategoryIds.add(categoryId)
                        FeatureHolder.tordeLixQuestion.sendEvent("Mobile.ViewCategory") { RouteArgReader(categoryId, 13)(it) }
                    }
                }
            }
        }

        return Unit
    }
}
