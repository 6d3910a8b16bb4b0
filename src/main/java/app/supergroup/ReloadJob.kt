package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Retry and reload: the current super group is loaded again, showing the loading state.
 */
internal class ReloadJob(private val viewModel: SuperGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSuperGroup(showLoading = true, swiped = false)
    }
}
