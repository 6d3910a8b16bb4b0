package menu

import app.catalog.Column
import feedback.ui.model.CategoryViewData
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Holds both lists together; screenParams and groupType may be null.
 */
data class MenuCategoriesScreenState(
    val loading: Boolean,
    val screenParams: MenuCategoryScreenParams?,
    val categories: ItemList<Column>,
    val titles: ItemList<CategoryViewData>,
    val columnCount: Int,
    val isTordeLixEnabled: Boolean,
    val groupType: String?,
    val isNewBadges: Boolean,
) {
    /**
     * The categories list shows its header (the TordeLix entry) only when TordeLix is enabled.
     */
    val showHeader: Boolean
        get() = isTordeLixEnabled
}
