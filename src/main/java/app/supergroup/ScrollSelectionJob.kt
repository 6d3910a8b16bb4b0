package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Follows the list scroll with the selected chip.
 */
internal class ScrollSelectionJob(private val viewModel: SuperGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadDishesCoroutine(viewModel).run()
    }
}
