/*
 * Click that increases the given basket item, passing "OnIncreaseDishClick" to ClickEvent.
 */
package app.screen.events2

import app.navigation.BasketItemUi

class IncreaseDishClickEvent(
    val basketItemUi: BasketItemUi
) : ClickEvent("OnIncreaseDishClick")
