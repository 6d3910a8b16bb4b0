package app.navigation2

import app.flows.FlowTransforms
import app.session.AuthRepository
import com.google.android.gms.internal.measurement.m4_2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import ru.veldarex.MainActivity

class DelayedLogoutCollector(
    private val authRepository: AuthRepository,
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Auth state goes through FlowTransforms with 8, then w0 with 1000 ms (one second). Each
     * resulting value reaches LogoutEmitter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        m4_2.l1(
            m4_2.w0(
                FlowTransforms(authRepository.authState, 8),
                TimeUnit.SECONDS.toMillis(1L)
            )
        ).collect(LogoutEmitter(activity))
    }
}
