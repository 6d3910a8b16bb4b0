/*
 * User action carrying the clicked dish id and an optional title.
 */
package menu

class OnDishClick(val dishId: String, val title: String?) : MenuUserAction("OnDishClick")
