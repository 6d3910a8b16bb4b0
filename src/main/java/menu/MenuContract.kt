package menu

/** The menu screen's side of the menu view model: the list configuration. */
interface MenuContract {
    val config: Any?
}
