package app.catalog.flow

import app.catalog.MenuItem
import kotlinx.coroutines.CoroutineScope

/**
 * Adds a dish, or a recommended dish, of the category titled [title] to the basket.
 */
class AddDishToBasketJob(
    private val viewModel: MenuCategoriesViewModel,
    private val item: MenuItem,
    private val title: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addToBasket(item)
    }
}
