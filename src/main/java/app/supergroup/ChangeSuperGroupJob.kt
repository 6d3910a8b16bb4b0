package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Moves the screen on to the next super group of the catalog.
 */
internal class ChangeSuperGroupJob(private val viewModel: SuperGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openNextGroup()
    }
}
