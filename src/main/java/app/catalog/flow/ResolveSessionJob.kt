package app.catalog.flow

import kotlinx.coroutines.CoroutineScope
import menu.MenuCategoryScreenParams

/**
 * Loads the super groups when the screen was not opened for a single group, and shows their title
 * and no-content texts. The screen stays loading until the answer arrives.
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
    }
}
