package feed

/** One cell of a feed row. */
data class FeedCell(val imageUrl: String?, val name: String, val label: String?)
