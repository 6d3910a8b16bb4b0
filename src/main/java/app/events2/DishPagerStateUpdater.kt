/*
 * Computes the recommendations part of the pager state. It stores the section index, decides
 * visibility from the view model's current dish, copies forceReload into the panel request and
 * applies the expanded override when one is given.
 */
package app.events2

import dishpagerstate.DishesPagerState

/**
 * •	Назначение: Функция для создания нового состояния экрана
 * внутри блока обновления состояния.
 * Принимает 1 аргумент, возвращает DishesPagerState
 */
class DishPagerStateUpdater constructor(
    val sectionIndex: Int,
    val forceReload: Boolean,
    val viewModel: DishesPagerViewModel,
    val overrideFlag: Boolean?
) : (DishesPagerState) -> DishesPagerState {
    override fun invoke(
        screenState: DishesPagerState
    ): DishesPagerState {
        val newListData = screenState.recommendations.copy(selectedIndex = sectionIndex)

        val currentDish = DishesPagerViewModel.stateOf(viewModel).currentDish()
        // For example, a current dish with recommendations is hidden with sectionIndex 0 and
        // forceReload false, and visible with sectionIndex 2 or with forceReload true. No current
        // dish always gives hidden.
        val visible = currentDish != null && currentDish.hasRecommendations &&
                (forceReload || newListData.selectedIndex > 0)

        return screenState.copy(
            isPanelRequested = forceReload,
            recommendations = newListData.copy(
                isVisible = visible,
                isExpanded = overrideFlag ?: newListData.isExpanded
            )
        )
    }
}
