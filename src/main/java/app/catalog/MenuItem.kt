package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList
import app.model.Button
import app.model.ItemSize

/**
 * Catalog menu item model.
 * Represents a single item displayed in the catalog with badges, tags and recommendations.
 */
data class MenuItem(
    val listId: String,
    val id: String,
    val productId: String,
    val name: String,
    val imageUrl: String,
    val tags: ItemList<String>,
    val badges: ItemList<*>,
    val bonusesAccumulate: String?,
    val bonusesBadgeImage: String?,
    val recommendationsTitle: String?,
    val recommendations: ItemList<MenuItem>,
    val data: ItemList<*>? = null,
    val itemLayout: ItemSize,
    val groupId: String?,
    val groupType: String?,
    val sourceProduct: String?,
    val isCombo: Boolean,
    val button: Button,
    val disable: Boolean,
) : SuperGroupListItem()
