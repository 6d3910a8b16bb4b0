package menu

/** An item of the menu. */
data class MenuItem(val id: String, val title: String, val categoryTitle: String? = null)
