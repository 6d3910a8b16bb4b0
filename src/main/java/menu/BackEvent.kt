package menu

/**
 * The menu screen goes back.
 */
class BackEvent : MenuScreenEvent("Back")
