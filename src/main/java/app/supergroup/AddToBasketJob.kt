package app.supergroup

import app.catalog.MenuItem
import kotlinx.coroutines.CoroutineScope

/**
 * Adds a dish of the category titled [title] to the basket, and loads the recommendations shown
 * after it.
 */
internal class AddToBasketJob(
    private val viewModel: SuperGroupViewModel,
    private val item: MenuItem,
    private val title: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.addItemAndLoadNext(viewModel, item, title)
    }
}
