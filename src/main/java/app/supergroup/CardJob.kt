package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the super group the next-group card opened; [swiped] reports it to the analytics as
 * reached by swipe.
 */
internal class CardJob(
    private val viewModel: SuperGroupViewModel,
    private val showLoading: Boolean,
    private val swiped: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSuperGroup(showLoading, swiped)
    }
}
