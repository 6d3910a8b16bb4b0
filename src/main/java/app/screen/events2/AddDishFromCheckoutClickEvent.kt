/*
 * Carries the tapped basket item and checkout title, passing "OnAddDishFromCheckoutClick" to
 * ClickEvent.
 */
package app.screen.events2

import app.navigation.BasketItemUi

class AddDishFromCheckoutClickEvent(
    val basketItemUi: BasketItemUi,
    val checkoutTitle: String
) : ClickEvent("OnAddDishFromCheckoutClick")
