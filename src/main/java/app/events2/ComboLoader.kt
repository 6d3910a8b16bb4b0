package app.events2

import app.dishes.models.DishScreenItem
import app.menu.MenuFetcher

class ComboLoader(private val repository: DishesViewModel) {
    suspend fun load() {
        // Returns without a current dish or without blocks stored under its dish id.
        val currentDish = repository.state.currentDish ?: return
        val blocks = repository.state.compositions[currentDish.dish.id] ?: return
        // Blocks without a selected dish add nothing, so this list can be shorter than the blocks.
        val selectedMetaIds = blocks.mapNotNull { it.selectedDish?.metaId }

        val response = (repository.menuInteractor as MenuFetcher).updateMenu(
            currentDish.rackId,
            selectedMetaIds
        ) ?: return

        // A null response leaves state unchanged.
        repository.updateState { switchFunction(currentDish, response) }
    }

    private fun DishesState.switchFunction(
        itemScreen: DishScreenItem,
        response: RecommendationsResult
    ): DishesState {
        // Composition state and the current dish are cleared even when the response carries an
        // error.
        return copy(
            comboDish = itemScreen,
            comboTemplate = response.template,
            comboData = response.data,
            compositionBlocks = null,
            currentDish = null,
            chosenItemUpdateFailed = response.error != null,
            error = response.error
        )
    }
}
