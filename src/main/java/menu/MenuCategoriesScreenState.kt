package menu

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Holds both lists together; screenParams and groupType may be null.
 */
data class MenuCategoriesScreenState(
    val loading: Boolean,
    val screenParams: MenuCategoryScreenParams?,
    val categories: ItemList,
    val titles: ItemList,
    val columnCount: Int,
    val isTordeLixEnabled: Boolean,
    val groupType: String?,
    val isNewBadges: Boolean,
)
