package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList
import app.model.Button2
import app.model.ItemSize
import com.google.android.gms.internal.measurement.h4_2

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
    val tags: ItemList,
    val badges: ItemList,
    val bonusesAccumulate: String?,
    val bonusesBadgeImage: String?,
    val recommendationsTitle: String?,
    val recommendations: ItemList,
    val data: ItemList? = null,
    val itemLayout: ItemSize,
    val groupId: String?,
    val groupType: String?,
    val sourceProduct: String?,
    val isCombo: Boolean,
    val button: Button2,
    val disable: Boolean,
) : h4_2()
