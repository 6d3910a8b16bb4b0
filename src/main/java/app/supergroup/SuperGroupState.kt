package app.supergroup

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Immutable screen snapshot; changing one field through copy() keeps every other field as it was.
 */
data class SuperGroupState(
    val loading: Boolean,
    val isTordeLixEnabled: Boolean,
    val groupType: String?,
    val isNewBadges: Boolean,
    val categories: ItemList,
    val items: ItemList,
    val dishesListIsEmpty: Boolean,
    val hat: Hat,
    val columnCount: Int,
    val initDishesPosition: Int,
    val initCategoriesPosition: Int,
    val currentSource: String,
    val nextGroup: NextGroup?,
)
