package routing

/**
 * The type a route argument is declared with.
 */
enum class ArgType {
    STRING,
}
