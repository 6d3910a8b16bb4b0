package feed

/** A row of feed cells sharing the width. */
data class FeedRow(val cells: List<FeedCell>) : FeedEntry
