/*
 * Holds a badge's color, text, optional emoji and optional menu flag.
 */
package app.model

data class Badge(
    val color: Int, val emoji: String?, val showInMenu: Boolean?, val text: String
)
