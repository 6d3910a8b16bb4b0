package app.util

import app.catalog.TitledItem

/**
 * The tab (category title) of the section shown at list position [visibleItemIndex], where the
 * sections start after [offset] header items; null when the position is not on a section.
 */
fun findTabId(visibleItemIndex: Int?, offset: Int, dishes: List<TitledItem>): String? =
    visibleItemIndex?.let { dishes.getOrNull(it - offset)?.title }
