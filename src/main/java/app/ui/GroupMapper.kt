package app.ui

import app.catalog.TitledItem
import app.catalog.mapper.toColumnSection
import app.catalog.mapper.toHorizontalSection
import app.catalog.mapper.toVerticalSection
import app.model.Column
import app.model.MenuCategory

/**
 * Turns a category of a super group into its section by its layout kind: a horizontal rail, a
 * grid, or the fixed (collaboration or vertical) layout. [products] are the loaded dishes and
 * [extras] the recommendations by dish id.
 */
object GroupMapper {

    fun mapStandard(group: MenuCategory, products: List<*>, extras: Map<*, *>, listId: String): TitledItem =
        group.toHorizontalSection(products.filterNotNull(), extras.bonuses(), listId)

    /** A grid of the category's own column count; [columnCount] is used when it has none. */
    fun mapIndexed(group: MenuCategory, products: List<*>, extras: Map<*, *>, columnCount: Int, listId: String): TitledItem =
        group.toColumnSection(
            products.filterNotNull(),
            extras.bonuses(),
            (group.layoutType as? Column)?.columnCount ?: columnCount,
            listId
        )

    fun mapRemote(group: MenuCategory, products: List<*>, isVerticalLayoutEnabled: Boolean, extras: Map<*, *>, listId: String): TitledItem =
        group.toVerticalSection(products.filterNotNull(), isVerticalLayoutEnabled, extras.bonuses(), listId)

    private fun Map<*, *>.bonuses(): Map<String, Any> =
        entries.mapNotNull { (key, value) -> if (key is String && value != null) key to value else null }.toMap()
}
