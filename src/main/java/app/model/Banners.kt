/*
 * Holds a group of super group banners with title, description, colors and optional background and
 * button text, usable as a SizedItem.
 */
package app.model

import app.catalog.SuperGroupBannerItem

data class Banners(
    val positionGroupId: Int,
    val description: String,
    val descriptionColor: Int,
    val banners: List<SuperGroupBannerItem>,
    val title: String,
    val titleColor: Int,
    val background: Int?,
    val buttonText: String?,
    val isMultipleBanners: Boolean,
) : SizedItem() {

    /**
     * Reports positionGroupId as the size, not the number of banners.
     */
    override fun size(): Int = positionGroupId

}
