package menu

import kotlinx.coroutines.CoroutineScope

/** Selects a menu item in its group, in the menu view model's scope. */
class SelectItemTask(
    private val completion: Any?,
    private val group: ItemGroup,
    private val item: MenuItem,
    private val viewModel: MenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.select(group, item)
    }
}
