package app.tiles

/**
 * A link entry of the catalog; a click opens the item with its id (DeferredAction kind 12).
 */
data class LinkEntry(
    val id: String,
)
