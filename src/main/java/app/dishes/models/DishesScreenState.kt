package app.dishes.models

import kotlinx.collections.immutable.ImmutableList as ItemList
import app.settings2.TordeLix

data class DishesScreenState(
    val allDishes: ItemList<DishScreenItem>? = null,
    val recommendations: Map<String, List<MetaImage>> = HashMap(),
    val compositions: Map<String, List<DishCompositionBlock>> = HashMap(),
    val currentRack: DishScreenRack? = null,
    val dishIndex: Int? = null,
    val isFrimium: Boolean = false,
    val canShowBasket: Boolean = false,
    val enabledNewBadges: Boolean = false,
    /** Контейнер для фейковой двери, если она включена */
    val tordeLix: TordeLix? = null,
    val dataFromExternalStore: Boolean = false,
    val backgroundState: DishPagerBackgroundState = DishPagerBackgroundState(null, null),
    val contentScrollStarted: Boolean = false,
    /** Set when the cart already holds items of this screen's racks. */
    val hasPendingItems: Boolean = false,
    val customComboState: CustomComboContainerState = CustomComboContainerState(0, false, false)
) {
    val currentDish: DishScreenItem?
        get() {
            // No dish is current until both the dish list and the index are set.
            val dishes = allDishes ?: return null
            val index = dishIndex ?: return null
            // The nullable cast turns a null element into null, but an element of any other type
            // throws ClassCastException.
            return dishes.getOrNull(index) as DishScreenItem?
        }

    /**
     * This state with [recommendations] stored as the recommendations of [item]'s product.
     */
    fun update(item: DishScreenItem, recommendations: List<MetaImage>): DishesScreenState =
        copy(recommendations = this.recommendations + (item.productId to recommendations))
}
