package app.banners

/**
 * One banner of a banner row; a click hands its payload (what the banner opens) to the row's click
 * callback (DeferredAction kind 6).
 */
data class BannerItem(
    val payload: String,
)
