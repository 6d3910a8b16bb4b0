package app.courier

import app.profile.ProfileDataInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation

// Runs ProfileInit for every value of the profile data flow
class InitSuspendLambda(
    val scope: DetailOrderViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val dispatchers = (scope.sharedState as ProfileDataInteractor).dispatchers
        // collect() with no collector only drives the flow, so ProfileInit runs as a side effect
        // for each value.
        dispatchers.onEach(ProfileInit(scope, null)).collect()
    }
}
