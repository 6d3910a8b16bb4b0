/*
 * Holds a tag's title and emoji and whether it shows in the menu.
 */
package app.model

data class Tag(
    val title: String,
    val emoji: String,
    val showInMenu: Boolean,
)
