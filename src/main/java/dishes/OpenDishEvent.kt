package dishes

import app.dishes.models.ScreenEvent

/**
 * Opens the dish at [dishId] in the dishes pager; the screen scrolls its page there.
 */
class OpenDishEvent(
    @JvmField val dishId: Int,
) : ScreenEvent("OpenDish")
