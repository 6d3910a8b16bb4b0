/*
 * Runs in a coroutine scope and watches the auth state flow wrapped by FlowTransforms. It waits
 * for one quiet second, skips repeated states and passes each state that remains to LogoutEmitter.
 */
package app.navigation2

import app.flows.FlowTransforms
import app.session.AuthRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.veldarex.MainActivity

class DelayedLogoutCollector(
    private val authRepository: AuthRepository,
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends for as long as the flow emits. With the 1000 ms debounce, a state replaced
     * within a second never reaches the emitter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (
            (
                FlowTransforms(authRepository.authState, 8)
            ).debounce(
                TimeUnit.SECONDS.toMillis(1L)
            )
        ).distinctUntilChanged().collect(LogoutEmitter(activity))
    }
}
