package app.catalog.flow

import kotlinx.coroutines.CoroutineScope
import menu.MenuCategoryScreenParams

/**
 * Loads the super groups when the screen was not opened for a single group, and shows their title
 * and no-content texts, and builds the categories of the loaded group. The screen stays loading
 * until the answer arrives.
 */
class ResolveSessionJob(private val viewModel: MenuCategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(loading = true) }
        if (viewModel.openParams.groupId == null) {
            viewModel.selectedGroup = viewModel.superGroupsUseCase.fetchSuperGroups()
        }
        val group = viewModel.selectedGroup
        viewModel.updateState {
            copy(
                loading = false,
                screenParams = group?.let {
                    MenuCategoryScreenParams(it.title, it.titleColor, it.noContentImage, it.noContentDescription)
                } ?: screenParams,
            )
        }
        // The categories are built from the selected group: once it has come, they are built again.
        if (group != null) {
            MenuCategoriesLoader(viewModel).loadCategories(viewModel.menuInteractor.getMenuList() to viewModel.pendingRequests.recommendations.value)
        }
    }
}
