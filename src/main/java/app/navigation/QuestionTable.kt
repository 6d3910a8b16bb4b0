package app.navigation

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Holds a table's header and body rows as two separate ItemLists.
 */
data class QuestionTable(
    val body: ItemList<ItemList<String>>,
    val header: ItemList<String>
) {
    /** The body rows, each a list of cells. */
    val rows: ItemList<ItemList<String>> get() = body
}
