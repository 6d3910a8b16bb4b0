/*
 * Immutable state holding an unauthorized-zone flag, the active navigation bar screen and two
 * flags that default to false; every change builds a new instance through copy.
 */
package app.main2

import app.navbar.NavigationBarScreen

/**
 * Equality and hash cover all four fields, so DEFAULT equals any state built with the same values.
 */
class MainViewState(
    val isUnauthorizedZone: Boolean,
    val activeScreen: NavigationBarScreen,
    val isNoDrawer: Boolean = false,
    val hasAddress: Boolean = false,
) {

    /**
     * Each omitted argument keeps the current value, so DEFAULT.copy(hasAddress = true) gives
     * false, MENU, false, true.
     */
    fun copy(
        isUnauthorizedZone: Boolean = this.isUnauthorizedZone,
        activeScreen: NavigationBarScreen = this.activeScreen,
        isNoDrawer: Boolean = this.isNoDrawer,
        hasAddress: Boolean = this.hasAddress,
    ): MainViewState = MainViewState(isUnauthorizedZone, activeScreen, isNoDrawer, hasAddress)

    /**
     * Prints only two of the four fields, so states differing only in isNoDrawer or hasAddress
     * print alike while equals still tells them apart.
     */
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
        if (isNoDrawer != other.isNoDrawer) return false
        if (hasAddress != other.hasAddress) return false

        return true
    }

    /**
     * Folds the fields in the same order that equals checks them, using the usual multiplier of
     * 31, so equal states always hash alike.
     */
    override fun hashCode(): Int {
        var result = isUnauthorizedZone.hashCode()
        result = 31 * result + activeScreen.hashCode()
        result = 31 * result + isNoDrawer.hashCode()
        result = 31 * result + hasAddress.hashCode()
        return result
    }

    companion object {
        /**
         * Not unauthorized, MENU screen, and both optional flags left at their false defaults.
         */
        val DEFAULT = MainViewState(false, NavigationBarScreen.MENU)
    }
}
