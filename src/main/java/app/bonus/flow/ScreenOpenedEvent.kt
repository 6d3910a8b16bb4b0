/*
 * Event telling the store which screen was opened, printed as OnScreenOpened(screen=...).
 */
package app.bonus.flow

data class ScreenOpenedEvent(val screen: BonusEffect) : BonusEvent("OnScreenOpened") {
    override fun toString(): String = "OnScreenOpened(screen=$screen)"
}
