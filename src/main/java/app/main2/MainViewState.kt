package app.main2

import app.navbar.NavigationBarScreen as Screen

/**
 * Equality and hash cover both fields, so DEFAULT equals any state built with the same two values.
 */
class MainViewState(
    val isUnauthorizedZone: Boolean,
    val activeScreen: Screen,
) {

    override fun toString(): String {
        return "MainViewState(" +
                "isUnauthorizedZone=$isUnauthorizedZone, " +
                "activeScreen=$activeScreen" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainViewState) return false

        if (isUnauthorizedZone != other.isUnauthorizedZone) return false
        if (activeScreen != other.activeScreen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isUnauthorizedZone.hashCode()
        result = 31 * result + activeScreen.hashCode()
        return result
    }

    companion object {
        /**
         * Starting state: not in the unauthorized zone, showing MENU.
         */
        val DEFAULT = MainViewState(false, Screen.MENU)
    }
}
