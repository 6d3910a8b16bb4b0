/*
 * Immutable value holding the search query, mode, category groups, optional result, info tile and
 * selected-category content, a column count, and loading and new-badge flags.
 */
package app.search.event

import app.catalog.Column
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.model.InfoTile
import app.discovery.GroupedSearchCategories

data class SearchState(
    val search: String,
    val target: SearchMode,
    val categories: ItemList<GroupedSearchCategories>,
    val result: Column?,
    val infoTile: InfoTile?,
    val columnCount: Int,
    val isLoading: Boolean,
    val isNewBadges: Boolean,
    val selectedCategoryContent: Column?
)
