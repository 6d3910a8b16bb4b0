package app.events2

/**
 * Gives the offset (in pixels, from the item's start) at which the list keeps the item at an
 * index when it scrolls back to it.
 */
fun interface ItemKeyProvider {
    fun itemKey(index: Int): Int
}
