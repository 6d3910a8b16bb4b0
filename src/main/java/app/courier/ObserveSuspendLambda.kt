/*
 * Each event from the presence manager's eventChannel runs SettingsCollector, which reloads the
 * order and applies it to the screen state as type 2.
 */
package app.courier

import orders.PresenceManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Collects order events; the collection never completes
class ObserveSuspendLambda(
    val scope: DetailOrderViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val events = (scope.activeOrderChangeReceiver as PresenceManager).eventChannel
        events.collect(SettingsCollector(scope))
    }
}
