package promo

import model.ItemList

/**
 * Only id, buttonType, location, type and hasPadding are required. Every other field may be null.
 */
data class Promo(
    val id: String,
    val siteUrl: String?,
    val title: String?,
    val titleColors: ItemList?,
    val description: String?,
    val descriptionTextColor: Int?,
    val backgroundColors: ItemList?,
    val backgroundImageUrl: String?,
    val buttonText: String?,
    val buttonColors: ItemList?,
    val buttonTextColor: Int?,
    val closeButtonColor: Int?,
    val closeIconColor: Int?,
    val buttonType: ButtonType,
    val location: ItemList,
    val type: ButtonSize,
    val hasPadding: Boolean,
)
