package app.supergroup

import app.model.Column as IndexedKind
import app.model.MenuCategory as MenuGroup
import app.normetra.SuperGroupNormeTraPager
import feedback.ui.model.CategoryViewData as CategoryChip
import kotlinx.collections.immutable.toImmutableList

/**
 * One rebuild of the super group screen from the loaded categories: the dishes, the chips (only
 * categories with dishes get one), the column count and the dish pager racks.
 */
internal class MenuStateCollector(private val viewModel: SuperGroupViewModel) {

    suspend fun collectMenu(groups: List<MenuGroup>?) {
        val categories = groups.orEmpty()
        val dishes = viewModel.menuInteractor.getMenuList()
        val sections = viewModel.mapGroups(categories, dishes, emptyMap<String, Any>(), viewModel.getState().columnCount)
        val chips = categories.filter { it.items.isNotEmpty() }.mapIndexed { index, group ->
            CategoryChip(group.title, index == 0, group.id, group.imageUrl.orEmpty(), group.groupMaskId)
        }
        val columnCount = categories.mapNotNull { (it.layoutType as? IndexedKind)?.columnCount }.maxOrNull() ?: 1
        viewModel.updateState {
            copy(
                categories = chips.toImmutableList(),
                items = sections.toImmutableList(),
                dishesListIsEmpty = sections.all { it.icon.isEmpty() },
                columnCount = columnCount,
            )
        }
        viewModel.itemsState.value = categories.map { SuperGroupNormeTraPager(it.id, it.title, it.colors, it.items) }
    }
}
