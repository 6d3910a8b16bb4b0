/*
 * Immutable state of the super group screen. It holds loading and feature flags, categories and
 * items as immutable lists, the hat, column count and initial scroll positions. It also holds the
 * current source and the optional next group.
 */
package app.supergroup

import app.catalog.TitledItem
import feedback.ui.model.CategoryViewData
import kotlinx.collections.immutable.ImmutableList as ItemList

data class SuperGroupState(
    val loading: Boolean,
    val isTordeLixEnabled: Boolean,
    val groupType: String?,
    val isNewBadges: Boolean,
    val categories: ItemList<CategoryViewData>,
    val items: ItemList<TitledItem>,
    val dishesListIsEmpty: Boolean,
    val hat: SuperGroupHat,
    val columnCount: Int,
    val initDishesPosition: Int,
    val initCategoriesPosition: Int,
    val currentSource: String,
    val nextGroup: NextSuperGroupInfo?,
)
