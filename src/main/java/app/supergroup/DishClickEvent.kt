package app.supergroup

/**
 * Tap on a dish card of the super group screen; carries the id of the tapped dish, like the basket
 * screen's DishClickEvent. The analytics handler sends nothing for it.
 */
class DishClickEvent(
  val dishId: String,
) : ScreenEvent("OnDishClick")
