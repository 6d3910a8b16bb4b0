/*
 * A titled, identified row of dish items with an optional color list.
 */
package app.dishes.models

import kotlinx.collections.immutable.ImmutableList as ItemList

data class DishScreenRack(
    val colors: ItemList<Int>?,
    val title: String,
    val dishes: ItemList<DishScreenItem>,
    val id: String
)
