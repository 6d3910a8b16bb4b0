/*
 * Screen snapshot holding loading, add and reset flags plus immutable lists of category titles and
 * entries.
 */
package app.dishes.ui

import dishes.ListEntry
import feedback.ui.model.CategoryViewData
import kotlinx.collections.immutable.ImmutableList as ItemList

data class ChangeDishesScreenState(
    val loading: Boolean,
    val canAdd: Boolean,
    val canReset: Boolean,
    val titles: ItemList<CategoryViewData>,
    val changeItems: ItemList<ListEntry>
)
