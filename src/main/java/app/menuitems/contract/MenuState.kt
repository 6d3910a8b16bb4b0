package app.menuitems.contract

/**
 * The menu-items screen's state: the item [count] shown and whether the screen is [enabled] by the
 * settings; the shown [category] (or the [alternativeCategory] the screen args pick) and whether it
 * is still [loading].
 */
data class MenuState(
    val count: Int,
    val enabled: Boolean,
    val category: MenuCategory? = null,
    val alternativeCategory: MenuCategory? = null,
    val loading: Boolean = false,
)
