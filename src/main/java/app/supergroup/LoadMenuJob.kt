package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the dishes of the loaded categories against the menu, again on every change.
 */
internal class LoadMenuJob(private val viewModel: SuperGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectMenu()
    }
}
