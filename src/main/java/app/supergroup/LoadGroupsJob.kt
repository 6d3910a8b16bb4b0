package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the opened super group when the screen starts, and refreshes it each time the kitchen is
 * fetched again ([collectBonuses]: the first refresh opens the list at its initial position).
 */
internal class LoadGroupsJob(private val viewModel: SuperGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectBonuses()
    }
}
