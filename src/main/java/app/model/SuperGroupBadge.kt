/*
 * Holds a badge's text with its background and text colors as integers.
 */
package app.model

data class SuperGroupBadge(
    val text: String,
    val backgroundColor: Int,
    val textColor: Int,
)
