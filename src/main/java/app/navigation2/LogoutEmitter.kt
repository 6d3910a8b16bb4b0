package app.navigation2

import android.content.Intent
import app.auth.AuthFeature
import app.blocking.BlockingFeature
import app.profile.ProfileFeature
import app.rpc.RpcGateway
import app.rpcoptions.CallOptions
import app.sessionstate.SessionState
import kotlinx.coroutines.flow.FlowCollector
import ru.veldarex.MainActivity

/**
 * Every emitted session state triggers the same logout-and-restart. The value itself is ignored.
 */
class LogoutEmitter(
    private val activity: MainActivity
) : FlowCollector<SessionState> {

    override suspend fun emit(value: SessionState) {
        logoutAndRestart()
    }

    // Logs out on the server and restarts the activity, unless blocked or without auth data.
    suspend fun logoutAndRestart() {
        val isDeviceBlocked = getFeature<BlockingFeature>().api.blockedState != null
        val isLocalData = getFeature<AuthFeature>().api.authData == null

        // Nothing happens while the device is blocked or when there is no auth data.
        if (isDeviceBlocked || isLocalData) return

        RpcGateway.client.request("Client.Logout", CallOptions.LOGOUT).execute()

        // Auth data can still be present after the logout call. Only then are the stored data
        // cleared and the feature graph rebuilt.
        if (getFeature<AuthFeature>().api.authData != null) {
            getFeature<ProfileFeature>().api.initFeatures()
        }

        with(activity) {
            // The current activity finishes and a new MainActivity is started, rebuilding the UI
            // from scratch.
            finish()

            startActivity(
                Intent(
                    /* packageContext = */ activity,
                    /* cls = */ MainActivity::class.java
                )
            )
        }
    }
}
