/*
 * A page event named "OnCompositionDishClick" that carries a title, the dish image and a list of
 * images for the combo background.
 */
package app.dishes.models

class OnCompositionDishClickEvent(
    val title: String,
    val dish: MetaImage,
    val comboDishBackgroundColor: List<MetaImage>
): PageEvent("OnCompositionDishClick")
