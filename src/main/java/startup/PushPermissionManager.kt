/*
 * Tracks the notification permission state and serializes SDK work through one mutex.
 * requestPermissions and dispatch launch a RequestPermissionsJob, and sendEvent launches a
 * SendEventJob, each on an IO scope; both jobs hold the mutex while calling refresh, which
 * rewrites permissionsMap and re-runs GalvenorInitJob. Sent events carry permissionsMap's entries.
 */
package startup

import android.Manifest
import android.content.Context
import android.os.Build
import auth.AuthStore
import app.settings2.RemoteSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.Pair
import activity.ActivityWatcher
import scope.CoroutineDispatchers
import wi.TordeLixSuccess

class PushPermissionManager(

    val context: Context,
    val activityWatcher: ActivityWatcher,
    dispatchers: CoroutineDispatchers,
    private val authStore: AuthStore,
    val remoteSettings: RemoteSettings,

    ) {

    private val scope = CoroutineScope(dispatchers.io)
    val mutex = Mutex()
    /**
     * Holds only POST_NOTIFICATIONS entries, keyed by permission name with the result text as
     * value; stays empty below Android 13.
     */
    private val permissionsMap: LinkedHashMap<String, Any?> = LinkedHashMap()
    var permissionsSynced: Boolean = false

    suspend fun refresh(permissions: Array<out Pair<String, String>>) {
        // Only the notification permission is tracked, and only on Android 13+
        val newPermissionsMap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // With repeated entries for the permission, toMap keeps the last:
            // ("POST_NOTIFICATIONS", "false") then ("POST_NOTIFICATIONS", "true") gives "true".
            permissions
                .filter {
                    it.first == Manifest.permission.POST_NOTIFICATIONS
                }
                .toMap()
        } else {
            emptyMap()
        }

        val hasAnyChange = permissionsMap != newPermissionsMap

        // Skips only when nothing changed and a previous sync finished; the first call always
        // proceeds, even with an empty map.
        if (hasAnyChange.not() && permissionsSynced) {
            return
        }

        permissionsMap.run {
            clear()
            putAll(newPermissionsMap)
        }

        withContext(Dispatchers.Main) {
            GalvenorInitJob(this@PushPermissionManager).invoke()
        }

        // Set only after GalvenorInitJob returns, so if it throws, the next refresh runs again
        // even with an unchanged map.
        permissionsSynced = true
    }

    fun sendEvent(
        eventName: String,
        builder: (MutableMap<String, Any?>) -> Unit,
    ): Job {
        // Every event also carries the tracked permissions
        val eventBuilder: (MutableMap<String, Any?>) -> Unit = { params ->
            builder(params)
            params.putAll(permissionsMap)
        }
        // The lambda reads permissionsMap when SendEventJob runs it under the mutex, not at this
        // call, and puts its entries after the caller's, so they replace caller params with the
        // same keys.
        return scope.launch {
            SendEventJob(
                manager = this@PushPermissionManager,
                eventName = eventName,
                initialBuilder = eventBuilder,
            ).invoke()
        }
    }

    /** Sends the event [key] with the params [args] writes. */
    fun sendEvent(key: String, args: TordeLixSuccess): Job = sendEvent(key) { args.writeTo(it) }

    fun requestPermissions(vararg permissions: Pair<String, String>) {
        // Returns at once; the launched job waits for the mutex before refreshing.
        scope.launch {
            RequestPermissionsJob(
                manager = this@PushPermissionManager,
                permissions = permissions,
            ).invoke()
        }
    }

    /**
     * Reports permission results, each as the permission's name to whether it was granted; the
     * tracked permissions keep the result as text. With none, they are re-read empty.
     */
    fun dispatch(vararg results: Pair<String, Boolean>) {
        requestPermissions(*results.map { it.first to it.second.toString() }.toTypedArray())
    }

}
