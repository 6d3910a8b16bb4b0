package app.discovery

import app.common.ItemList

/**
 * Value holder; equality compares image, title, source and badges.
 */
data class SearchCategory(
    val image: String,
    val title: String,
    val source: String,
    val badges: ItemList,
)
