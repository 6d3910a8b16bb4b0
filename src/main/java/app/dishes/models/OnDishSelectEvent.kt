/*
 * A page event named "OnDishSelect" that carries a title and the selected dish image.
 */
package app.dishes.models

class OnDishSelectEvent(
    val title: String,
    val dish: MetaImage
): PageEvent("OnDishSelect")
