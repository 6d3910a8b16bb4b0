/*
 * Title, optional title color and no-content image and description for a category screen.
 */
package menu

data class MenuCategoryScreenParams(
    val title: String,
    val titleColor: Int?,
    val noContentImage: String,
    val noContentDescription: String,
)
