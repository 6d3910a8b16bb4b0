/*
 * Function object that turns two untyped arguments into a view-model event chosen by index: index
 * 0 a dish click, 1 a recommendation click, 2 a recommendation removal, and any other index a
 * scroll change.
 */
package app.catalog.flow

import app.catalog.MenuItem
import kotlinx.collections.immutable.ImmutableList as ItemList
import menu.OnDishClick
import menu.OnRecommendationClick
import menu.OnRecommendationRemoveClick
import menu.OnScrollChanged
import feedback.ui.model.ScrollParams

class EventHandlerLambda(
    private val target: MenuCategoriesViewModel,
    private val index: Int,
) : Function2<Any?, Any?, Unit> {
    fun handleEvent(eventData: String, additionalData: String?) {
        // From invoke, index 2 lands in the else branch, where a null additionalData throws a
        // NullPointerException.
        when (index) {
            0 -> target.dispatch(OnDishClick(eventData, additionalData))
            else -> target.dispatch(OnRecommendationRemoveClick(eventData, additionalData!!))
        }
    }

    /**
     * Indices 0 and 2 expect two strings. Index 1 expects MenuItem and ItemList. Other indices
     * read only p2, as ScrollParams.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> handleEvent(p1 as String, p2 as String?)
            1 -> target.dispatch(OnRecommendationClick(p1 as MenuItem, p2 as ItemList<MenuItem>))
            2 -> handleEvent(p1 as String, p2 as String?)
            else -> target.dispatch(OnScrollChanged(p2 as ScrollParams))
        }
    }
}
