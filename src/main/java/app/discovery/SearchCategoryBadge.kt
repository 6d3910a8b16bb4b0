/*
 * Badge label text with background and text colours as Ints.
 */
package app.discovery

data class SearchCategoryBadge(
    val text: String,
    val backgroundColor: Int,
    val textColor: Int,
)
