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

/**
 * Lays [items] out in rows: small items stand two to a row, any other size takes a row of its own
 * (a pending single small item then closes its row first).
 */
fun groupIntoRows(items: List<app.catalog.MenuItem>): List<List<app.catalog.MenuItem>> {
    val rows = ArrayList<List<app.catalog.MenuItem>>()
    var pending = ArrayList<app.catalog.MenuItem>()
    for (item in items) {
        if (item.itemLayout == app.model.ItemSize.SMALL) {
            pending.add(item)
            if (pending.size == 2) {
                rows.add(pending)
                pending = ArrayList()
            }
        } else {
            if (pending.isNotEmpty()) {
                rows.add(pending)
                pending = ArrayList()
            }
            rows.add(listOf(item))
        }
    }
    if (pending.isNotEmpty()) rows.add(pending)
    return rows
}
