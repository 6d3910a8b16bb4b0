package app.dishes.models

import kotlinx.collections.immutable.ImmutableList as ItemList

data class DishScreenRack(
    val colors: ItemList?,
    val title: String,
    val dishes: ItemList,
    val id: String
)
