/*
 * A search category entry: image, title, source string and badges.
 */
package app.discovery

import kotlinx.collections.immutable.ImmutableList as ItemList

data class SearchCategory(
    val image: String,
    val title: String,
    val source: String,
    val badges: ItemList<SearchCategoryBadge>,
)
