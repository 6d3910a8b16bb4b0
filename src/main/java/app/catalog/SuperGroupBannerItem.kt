/*
 * Describes a banner: background colors, a button with its colors and text, a button type that
 * defaults to APPLICATION, a foreground image, a source link, a title, an optional group id and
 * badges.
 */
package app.catalog

import app.model.ButtonType
import app.model.SuperGroupBadge
import kotlinx.collections.immutable.ImmutableList as ItemList

data class SuperGroupBannerItem (
    val backgroundColors: ItemList<String>,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val buttonText: String,
    val buttonType: ButtonType = ButtonType.APPLICATION,
    val foregroundImage: String,
    val sourceLink: String,
    val title: String,
    val titleColor: Int,
    val groupId: Int?,
    val badges: ItemList<SuperGroupBadge>
)
