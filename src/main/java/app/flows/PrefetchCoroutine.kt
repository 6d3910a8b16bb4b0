/*
 * Hands a SearchTile built from the repository to runWithPriority at MutatePriority.Default.
 */
package app.flows

import androidx.compose.foundation.MutatePriority
import app.tasks.KitchenStatus
import app.tasks.SearchTile
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.prefetchCoroutine(repository: KitchenStatus) {
    repository.runWithPriority(MutatePriority.Default, SearchTile(repository, 3, 0, null))
}
