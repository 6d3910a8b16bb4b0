/*
 * Selects a dish index: returns at once if already selected, otherwise loads dishes for index and
 * applies them.
 */
package app.events2

internal suspend fun kotlinx.coroutines.CoroutineScope.selectItem(viewModel: DishesPagerViewModel, index: Int) {
    val currentIndex = viewModel.getState().selectedIndex
    if (index == currentIndex) return

    val newState = viewModel.dishesRepository.loadDishes(index)

    viewModel.applyDishesState(newState, index)
}
