package app.screen.events2

import app.navigation.BasketItemUi

/**
 * Removes the whole line of [item] from the basket.
 */
class OnDishDeleteEvent(
    val item: BasketItemUi
) : ClickEvent("OnDishDelete")
