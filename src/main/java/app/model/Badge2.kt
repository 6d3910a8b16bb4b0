/*
 * Holds a badge's text, color, optional emoji and menu visibility flag.
 */
package app.model

data class Badge(
    val showInMenu: Boolean,
    val text: String,
    val color: Int,
    val emoji: String?,
)
