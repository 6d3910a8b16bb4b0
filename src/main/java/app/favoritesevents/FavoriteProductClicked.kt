package app.favoritesevents

/**
 * A click on an entry of the favourites list, by its id (DeferredAction kind 27).
 */
data class FavoriteProductClicked(
    val id: String,
)
