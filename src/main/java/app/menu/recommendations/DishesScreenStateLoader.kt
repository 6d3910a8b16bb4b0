package app.menu.recommendations

import app.dishes.models.DishesScreenState

/**
 * Builds the dish screen's state around the dish at an index of the dishes loaded before.
 */
interface DishesScreenStateLoader {
    suspend fun loadItemDetails(dishIndex: Int): DishesScreenState
}
