package app.tiles

/**
 * One tile of a tiles row: its code and the target it opens (DeferredAction kind 8), the source
 * list and its position there, which the tile click reports (kind 13).
 */
data class TileEntry(
    val code: String,
    val target: String,
    val source: String,
    val position: Long,
)
