/*
 * Holds one group's id, title, background colour values and menu items.
 */
package app.normetra

import app.model.MenuItem2

data class SuperGroupNormeTraPager(
    val categoryId: String?,
    val title: String?,
    val backgroundColor: List<Any?>?,
    val items: List<MenuItem2>
) {}
