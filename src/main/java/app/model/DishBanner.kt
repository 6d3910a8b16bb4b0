package app.model

/**
 * Banner shown on a dish card; both texts come from the server as optional
 * ("banner_text", "banner_title").
 */
data class DishBanner(
    val text: String?,
    val title: String?,
)
