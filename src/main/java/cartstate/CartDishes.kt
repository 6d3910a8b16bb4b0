package cartstate

import app.model.basket.BasketItem

/** The basket's dish lines; [expanded] shows them all rather than the collapsed summary. */
data class CartDishes(
    val items: List<BasketItem>,
    val expanded: Boolean = false,
)
