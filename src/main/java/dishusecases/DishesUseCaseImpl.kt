package dishusecases

import app.dishes.models.DishScreenItem
import app.model.ComboGroup
import app.model.MenuCategory
import app.model.MenuInteractor

/**
 * Builds the pager's dishes from the menu of the current kitchen: each menu item becomes a dish
 * card with the dish it names; items whose dish is unknown are left out.
 */
class DishesUseCaseImpl(private val menuInteractor: MenuInteractor) : DishesUseCase {

    override suspend fun loadDishes(categoryId: String?, dishId: String?): List<DishScreenItem> {
        val categories = menuInteractor.getStoreItems()
        val category = if (categoryId != null) {
            categories.firstOrNull { it.id == categoryId }
        } else {
            categories.firstOrNull { category -> category.items.any { it.metaItemId == dishId } }
        } ?: return emptyList()
        return toDishes(category)
    }

    private suspend fun toDishes(category: MenuCategory): List<DishScreenItem> =
        category.items.filter { !it.disable }.mapNotNull { item ->
            val dish = menuInteractor.findCategory(item.metaItemId) ?: return@mapNotNull null
            DishScreenItem(
                productId = item.itemId,
                dish = dish,
                categoryId = category.id,
                recommendationsTitle = item.recTitle,
                groupId = item.groupId,
                groupType = item.groupType,
                sourceProduct = item.sourceProduct,
                isCombo = dish.isCombo,
                bonusesAccumulate = item.bonusesAccumulate,
                bonusesBadgeImage = item.bonusesBadgeImage,
                button = item.button,
                isCustomCombo = item.isCustomCombo,
            )
        }

    override suspend fun loadDetails(dishId: String): List<ComboGroup> = menuInteractor.getCategories(dishId)
}
