package catalog

import feed.FeedCell

/** What a feed section's cells can do: open the cell's section. */
interface SectionActions {
    fun open(cell: FeedCell)
}
