package menu

/** The menu screen's state; while blocked, nothing can be selected. */
data class MenuState(val blocked: Boolean)
