/*
 * Click on the dish with dishId, passing "OnDishClick" to ClickEvent.
 */
package app.screen.events2

class DishClickEvent(
    val dishId: String
) : ClickEvent("OnDishClick")
