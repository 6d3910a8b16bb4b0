package app.dishes.models

/**
 * @param currentItem Текущее блюдо
 * @param currentRack Текущий пак, из которого достали текущее блюдо
 */
data class DishPagerBackgroundState(
    val currentItem: DishScreenItem?,
    val currentRack: DishScreenRack?
)
