/*
 * Screen-change event whose screen is fixed at MENU by its initializer, since the class takes no
 * constructor arguments.
 */
package app.main2

import app.navbar.NavigationBarScreen

class OnScreenChanged : ScreenChangedEvent() {
  val screen: NavigationBarScreen = NavigationBarScreen.MENU

  override fun toString(): String {
      return "OnScreenChanged(screen=$screen)"
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnScreenChanged) return false

      // Because screen is always MENU, any two instances are equal and share one hash.
      return screen == other.screen
  }

  override fun hashCode(): Int {
      return screen.hashCode()
  }
}
