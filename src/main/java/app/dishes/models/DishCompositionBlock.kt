package app.dishes.models

import app.collections.ItemList

data class DishCompositionBlock(
    val title: String,
    val selectedDish: DishSummary?,
    val dishes: ItemList
)
