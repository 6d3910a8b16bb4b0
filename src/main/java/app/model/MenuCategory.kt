package app.model

import kotlinx.collections.immutable.ImmutableList as ItemList
import java.io.Serializable

/**
 * Serializing succeeds only if colors, items, layoutType and the non-null optional fields are
 * Serializable at runtime.
 */
data class MenuCategory(
    val colors: ItemList<Int>,
    val id: String,
    val title: String,
    val shortTitle: String,
    val items: ItemList<MenuItem2>,
    val layoutType: MenuCategoryLayout,
    val collaboration: Collaboration?,
    val imageUrl: String?,
    val source: String?,
    val sourceTitle: String?,
    val button: GroupButton?,
    val isShowButton: Boolean,
    val groupMaskId:Long?
) : Serializable {

    /**
     * The category's position in the menu, as text: id holds it. The menu's super groups whose
     * size() equals it are shown right before the category.
     */
    val size: String get() = id

    /** Only categories with items are shown in the menu and its tabs. */
    val isVisible: Boolean get() = items.isNotEmpty()
}
