package unnamed

/**
 * Calls that R8 outlined into one class.
 */
object HashCombiner {
    /**
     * What is left of a lambda body that R8 emptied: the argument is taken and dropped, and the
     * caller throws after it.
     */
    @JvmStatic
    fun consume(value: Any?) {
    }
}
