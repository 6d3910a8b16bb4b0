package app.menuitems.contract

/**
 * The menu-items screen's state: the item [count] shown and whether the screen is [enabled] by the
 * settings.
 */
data class MenuState(
    val count: Int,
    val enabled: Boolean,
)
