package app.dishes.models

import app.collections.ItemList

data class DishScreenRack(
    val colors: ItemList?,
    val title: String,
    val dishes: ItemList,
    val id: String
)
