package promo

import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlinx.collections.immutable.persistentListOf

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
) {
    /**
     * A promo from a server banner (BannerDto.toMenuModel): its action is the link, its main text
     * the title (in the header color), the description lines and the promo-type text (the
     * button's label) are joined, and the image is the background. The price and period fields
     * have no place on a promo card and are left out.
     */
    constructor(
        mainAction: String?,
        headerColor: Int?,
        mainText: String?,
        description: ItemList<String>?,
        descriptionColor: Int?,
        promoTypeTextColor: Int?,
        promoTypeText: ItemList<String>?,
        regularPrice: Int?,
        countryCode: String?,
        periodDays: ItemList<Int>?,
        periodHours: Int?,
        periodMinutes: Int?,
        imageUrl: String?,
        buttonType: ButtonType,
        allowedBasketKinds: ItemList<BasketKind>,
        buttonSize: ButtonSize,
        promoId: String,
    ) : this(
        id = promoId,
        siteUrl = mainAction,
        title = mainText,
        titleColors = headerColor?.let { persistentListOf(it) },
        description = description?.joinToString("\n"),
        descriptionTextColor = descriptionColor,
        backgroundColors = null,
        backgroundImageUrl = imageUrl,
        buttonText = promoTypeText?.joinToString(" "),
        buttonColors = null,
        buttonTextColor = promoTypeTextColor,
        closeButtonColor = null,
        closeIconColor = null,
        buttonType = buttonType,
        location = allowedBasketKinds,
        type = buttonSize,
        hasPadding = false,
    )
}
