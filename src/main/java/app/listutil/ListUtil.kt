package app.listutil

import app.catalog.Column

/**
 * Position of the first category whose title is [title], counted from [start]; null when no
 * category has that title.
 */
fun findGroupIndex(start: Int, title: String, categories: List<Column>): Int? {
    val index = categories.indexOfFirst { it.getTitle() == title }
    return if (index < 0) null else start + index
}

/**
 * Id of the category at list position [index], counted from [start]; null when the position is
 * before the first or after the last category.
 */
fun groupIdAt(index: Int?, start: Int, categories: List<Column>): String? {
    if (index == null) return null
    return categories.getOrNull(index - start)?.getId()
}
