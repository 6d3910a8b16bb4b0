package app.functions

import app.catalog.Column
import feedback.ui.model.CategoryViewData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import menu.MenuCategoriesScreenState

/**
 * State update after a load: sets the category columns (none when [categories] is null), the
 * category chips and the column count; the other fields stay.
 */
class FeedViewModel(
    private val categories: List<Column>?,
    private val titles: ImmutableList<CategoryViewData>,
    private val columnCount: Int,
) : (MenuCategoriesScreenState) -> MenuCategoriesScreenState {
    override fun invoke(state: MenuCategoriesScreenState): MenuCategoriesScreenState {
        return state.copy(
            categories = categories?.toImmutableList() ?: persistentListOf(),
            titles = titles,
            columnCount = columnCount,
        )
    }
}
