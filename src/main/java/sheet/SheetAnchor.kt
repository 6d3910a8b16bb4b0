package sheet

/**
 * The positions a draggable sheet rests at: [TOP] fully pulled up, [MID] half way, [START] where
 * it starts.
 */
enum class SheetAnchor {
    TOP,
    MID,
    START,
}
