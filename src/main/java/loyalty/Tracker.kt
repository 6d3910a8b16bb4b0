package loyalty

/**
 * Follows something for as long as it runs: between [start] and [stop].
 */
interface Tracker {
    fun start()

    fun stop()
}
