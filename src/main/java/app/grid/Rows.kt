package app.grid

/**
 * The items of a search page laid out two to a row, in order; an odd count leaves one item in the
 * last row.
 */
fun <T> List<T>.splitIntoRows(): List<List<T>> = chunked(2)
