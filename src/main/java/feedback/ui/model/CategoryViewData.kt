/*
 * View data for one selectable category, with an icon and an optional group mask id.
 */
package feedback.ui.model

data class CategoryViewData(
    val name: String,
    val isSelected: Boolean,
    val id: String,
    val iconUrl: String,
    val groupMaskId: Long?,
)
