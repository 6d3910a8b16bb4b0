/*
 * Screen event named DishClicked carrying column, dish id, optional category id, colours.
 */
package app.search.event

import app.catalog.Column

data class OnDishClicked(
    val column: Column, val dishId: String, val categoryId: String?, val dishBackgroundColor: List<String>
) : ScreenEvent("DishClicked")
