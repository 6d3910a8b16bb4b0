package scroll

/**
 * Which way a list was last moved by the user: Up towards its start, Down towards its end.
 */
sealed class ScrollDirection {
    object Up : ScrollDirection()

    object Down : ScrollDirection()
}
