package menu

/** A group of menu items. */
data class ItemGroup(val id: String, val title: String)
