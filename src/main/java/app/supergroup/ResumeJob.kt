package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the screen is back on top: a stale menu is refreshed.
 */
internal class ResumeJob(private val viewModel: SuperGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshMenu()
    }
}
