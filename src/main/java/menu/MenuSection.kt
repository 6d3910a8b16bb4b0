package menu

/** A section of the menu screen. */
data class MenuSection(val id: String, val title: String)
