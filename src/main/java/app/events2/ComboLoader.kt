/*
 * Refreshes the current dish's composition and nutrition from the items picked in its combo
 * blocks. load collects the meta id of each block's selected dish and asks the menu fetcher to
 * update the menu for the dish's rack with those ids. It then writes the returned info into the
 * matching entry of allDishes. A missing current dish, missing blocks or null response leaves
 * state unchanged.
 */
package app.events2

import app.dishes.models.DishScreenItem
import app.menu.MenuFetcher
import app.dishes.models.DishesScreenState
import app.model.Info
import kotlinx.collections.immutable.toImmutableList

class ComboLoader(private val repository: DishesViewModel) {
    suspend fun load() {
        val currentDish = repository.state.currentDish ?: return
        val blocks = repository.state.compositions[currentDish.dish.id] ?: return
        // Blocks with no selected dish are skipped, so this list may be shorter than blocks, or
        // empty.
        val selectedMetaIds = blocks.mapNotNull { it.selectedDish?.metaId }

        val response = (repository.menuInteractor as MenuFetcher).updateMenu(
            currentDish.rackId,
            selectedMetaIds
        ) ?: return

        repository.updateState { switchFunction(currentDish, response) }
    }

    private fun DishesScreenState.switchFunction(
        itemScreen: DishScreenItem,
        response: Info
    ): DishesScreenState {
        // The card's dish takes the composition and nutrition of the chosen combo items.
        val dish = itemScreen.dish.copy(composition = response.composition, carb = response.carb,
            protein = response.protein, fat = response.fat, weight = response.weight,
            calories = response.calories, content = response.content)
        // Only entries equal to the current item are replaced; a null allDishes stays null.
        return copy(
            allDishes = allDishes?.map { if (it == itemScreen) it.copy(dish = dish) else it }?.toImmutableList()
        )
    }
}
