/*
 * Runs ItemLookupLoader for itemId on the IO dispatcher and suspends the caller until the load
 * finishes.
 */
package app.events2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemLoadLauncher(
    private val viewModel: DishesViewModel,
    private val itemId: String,
) { suspend fun launch() {
    withContext(Dispatchers.IO) {
        ItemLookupLoader(viewModel, itemId).load()
    }
}
}
