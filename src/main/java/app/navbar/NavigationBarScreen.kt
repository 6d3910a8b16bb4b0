package app.navbar

/**
 * The screens the main navigation bar switches between.
 */
enum class NavigationBarScreen {
    MENU,
    PROFILE,
    SUPPORT,
}
