package app.navbar

/**
 * The screens the main navigation bar switches between.
 */
enum class NavigationBarScreen {
    MENU,
    PROFILE,
    SUPPORT,
    ;

    /** Only the menu shows the side drawer; the other screens are drawn without it. */
    fun isNoDrawer(): Boolean = this != MENU
}
