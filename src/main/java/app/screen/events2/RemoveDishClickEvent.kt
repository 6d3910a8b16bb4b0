/*
 * Click that removes the given basket item, passing "OnRemoveDishClick" to ClickEvent.
 */
package app.screen.events2

import app.navigation.BasketItemUi

class RemoveDishClickEvent(
    val basketItemUi: BasketItemUi
) : ClickEvent("OnRemoveDishClick")
