package app.dishes.ui

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Immutable snapshot, so an update replaces the whole state rather than editing it.
 */
data class ChangeDishesScreenState(
    val loading: Boolean,
    val canAdd: Boolean,
    val canReset: Boolean,
    val titles: ItemList,
    val changeItems: ItemList
)
