/*
 * A titled list of search categories, with expansion and title-visibility flags.
 */
package app.discovery

import kotlinx.collections.immutable.ImmutableList as ItemList

data class GroupedSearchCategories(
    val items: ItemList<SearchCategory>,
    val title: String,
    val expanded: Boolean,
    val titleVisibility: Boolean,
)
