/*
 * Pairs a loaded Basket with a count, passing "OnBasketLoaded" to ClickEvent.
 */
package app.screen.events2

import app.model.basket.Basket

class BasketLoadedEvent(
    val basket: Basket,
    val count: Int
) : ClickEvent("OnBasketLoaded")
