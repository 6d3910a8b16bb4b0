/*
 * Carries the display data of a marketing banner: link, title, description, colours, button style
 * and size, and padding. Colour lists are typed List<*>, so readers must check what the elements
 * are.
 */
package app.model

import promo.ButtonSize
import promo.ButtonType

data class MarketingBanner(
    val listId: String,
    val id: String,
    val siteUrl: String?,
    val title: String?,
    val titleColors: List<*>?,
    val description: String?,
    val descriptionTextColor: Int?,
    val backgroundColors: List<*>?,
    val backgroundImageUrl: String?,
    val buttonText: String?,
    val buttonColors: List<*>?,
    val buttonTextColor: Int?,
    val closeButtonColor: Int?,
    val closeIconColor: Int?,
    val buttonType: ButtonType,
    val type: ButtonSize,
    val hasPadding: Boolean
) : Labeled {
    /**
     * The label comes from listId, not id, so two banners with the same listId get the same label.
     */
    override fun label(): String = listId
}
