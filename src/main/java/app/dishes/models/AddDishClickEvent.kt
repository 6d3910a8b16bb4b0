/*
 * A page event named "AddDishClick" that carries the dish and whether an add was requested.
 */
package app.dishes.models

class AddDishClickEvent(val dish: DishScreenItem, val isAddRequested: Boolean): PageEvent("AddDishClick")
