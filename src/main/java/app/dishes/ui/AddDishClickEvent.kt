/*
 * Carries the DishItem to add, passing the label "OnAddDishClick" to ChangeDishesEvent.
 */
package app.dishes.ui

import dishes.DishItem

class AddDishClickEvent(val item: DishItem) :
    ChangeDishesEvent("OnAddDishClick")
