package navigation

/**
 * The screens of the account section. The account menu (HostStateRouteLambda's "profile" route)
 * opens on MENU; AccountMenuScreen handles back only away from it.
 */
enum class ProfileScreen {
    MENU,
}
