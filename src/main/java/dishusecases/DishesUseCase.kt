package dishusecases

import app.dishes.models.DishScreenItem
import app.model.ComboGroup

/**
 * The dishes the dish pager pages through and the details of a dish.
 */
interface DishesUseCase {

    /**
     * The dishes of the category [categoryId]; without one, of the first category that holds the
     * dish [dishId]. Empty when neither is found.
     */
    suspend fun loadDishes(categoryId: String?, dishId: String?): List<DishScreenItem>

    /** The composition groups of the dish [dishId] ("meta_items/{id}/custom_items"). */
    suspend fun loadDetails(dishId: String): List<ComboGroup>
}
