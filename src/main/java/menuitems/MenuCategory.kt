package menuitems

/**
 * Opens a menu category from a line button: the source link and title of the category, the
 * button's position in its line, and whether the category shows its button.
 */
fun interface MenuCategory {
    fun open(sourceLink: String, title: String, position: Int, showButton: Boolean)
}
