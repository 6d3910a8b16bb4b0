package feed

/** A section header of a feed list. */
data class FeedHeader(val title: String) : FeedEntry
