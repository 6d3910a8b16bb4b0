/*
 * A page event named "RemoveDishClick" that carries only the dish, with no flag like the add
 * event's.
 */
package app.dishes.models

class RemoveDishClickEvent(val dish: DishScreenItem): PageEvent("RemoveDishClick")
