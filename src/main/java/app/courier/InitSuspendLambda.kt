package app.courier

import app.rewards.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation

// Runs LocationUpdateCollector for every value of the profile state flow
class InitSuspendLambda(
    val scope: DetailOrderViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val dispatchers = scope.profileDataInteractor.profileState
        // collect() with no collector only drives the flow, so LocationUpdateCollector runs as a
        // side effect for each value.
        dispatchers.onEach(LocationUpdateCollector(scope, null) as suspend (User?) -> Unit).collect()
    }
}
