/*
 * Holds one banner's colors, button setup, image, link, title, optional group id and badges.
 */
package app.model

data class Banner(
    val backgroundColors: List<String>,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val buttonText: String,
    val buttonType: ButtonType,
    val foregroundImage: String,
    val sourceLink: String,
    val title: String,
    val titleColor: Int,
    val groupId: Int?,
    val badges: List<Badge>,
)
