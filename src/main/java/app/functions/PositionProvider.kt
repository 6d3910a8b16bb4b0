package app.functions

/**
 * Gives the page a slider currently shows, read each time it is asked.
 */
fun interface PositionProvider {
    fun currentPosition(): Int
}
