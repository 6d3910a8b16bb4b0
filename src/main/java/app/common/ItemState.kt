package app.common

import app.menu.model.ItemState

/**
 * An item missing from the [available] ids is unavailable; the one chosen for [categoryId] in
 * [selections] is selected; any other is plain.
 */
fun resolveItemState(itemId: String, categoryId: String, available: List<String>, selections: Map<*, *>): ItemState =
    when {
        itemId !in available -> ItemState.UNAVAILABLE
        selections[categoryId] == itemId -> ItemState.SELECTED
        else -> ItemState.DEFAULT
    }
