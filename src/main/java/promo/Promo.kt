package promo

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Only id, buttonType, location, type and hasPadding are required. Every other field may be null.
 */
data class Promo(
    val id: String,
    val siteUrl: String?,
    val title: String?,
    val titleColors: ItemList<Int>?,
    val description: String?,
    val descriptionTextColor: Int?,
    val backgroundColors: ItemList<Int>?,
    val backgroundImageUrl: String?,
    val buttonText: String?,
    val buttonColors: ItemList<Int>?,
    val buttonTextColor: Int?,
    val closeButtonColor: Int?,
    val closeIconColor: Int?,
    val buttonType: ButtonType,
    val location: ItemList<BasketKind>,
    val type: ButtonSize,
    val hasPadding: Boolean,
)
