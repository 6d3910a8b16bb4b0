package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the opened super group when the screen starts.
 */
internal class LoadGroupsJob(private val viewModel: SuperGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSuperGroup(showLoading = true, swiped = false)
    }
}
