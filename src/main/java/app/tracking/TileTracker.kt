package app.tracking

/**
 * Reports a tile click: the tile's source list, the element type ("tile"), the row index, the
 * tile's position and its target (DeferredAction kind 13).
 */
fun interface TileTracker {
    fun trackTileClick(source: String, type: String, index: Int, position: Int, target: String)
}
