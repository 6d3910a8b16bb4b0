package feed

/** One entry of a feed list: a row of cells or a header. */
sealed interface FeedEntry
