/*
 * Click on a checkout dish, carrying its id and title, with the name "OnCheckoutDishClick".
 */
package app.screen.events2

class CheckoutDishClickEvent(
    val dishId: String,
    val title: String
) : ClickEvent("OnCheckoutDishClick")
