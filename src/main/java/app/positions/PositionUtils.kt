package app.positions

import app.catalog.TitledItem

/**
 * List positions of the sections of a screen: each section takes one position, counted from the
 * start offset.
 */
object PositionUtils {

    /** Id of the section at list position [index], counted from [start]; null outside the list. */
    fun keyAt(index: Int, start: Int, sections: List<TitledItem>): String? =
        sections.getOrNull(index - start)?.getId()

    /** Position of the first section titled [title], counted from [start]; null when none is. */
    fun indexOf(start: Int, title: String, sections: List<TitledItem>): Int? {
        val index = sections.indexOfFirst { it.getTitle() == title }
        return if (index < 0) null else start + index
    }
}
