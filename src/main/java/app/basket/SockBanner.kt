/*
 * Immutable banner data: texts, image URL, a show flag, and Int colors for title, description,
 * background and both button states.
 */
package app.basket

data class SockBanner(
    val id: String,
    val title: String,
    val description: String,
    val buttonText: String,
    val imageUrl: String,
    val isNeedToShow: Boolean,
    val titleColor: Int,
    val descriptionColor: Int,
    val backgroundColor: Int,
    val activeButtonColor: Int,
    val inactiveButtonColor: Int,
    val activeButtonFontColor: Int,
    val inactiveButtonFontColor: Int,
)
