/*
 * Starts loading the next group in a child coroutine and adds the item to the basket without
 * waiting for that load.
 */
package app.supergroup

import app.catalog.MenuItem as MenuItem2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.addItemAndLoadNext(
    viewModel: SuperGroupViewModel,
    item: MenuItem2,
    title: String,
) {
    launch { viewModel.loadNextGroup(item, title) }
    viewModel.addItemToBasket(item)
}
