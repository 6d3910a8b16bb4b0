/*
 * Sends one named event to the customer SDK as a JSON string while holding the manager's mutex,
 * first syncing permissions if no sync has finished yet.
 */
package startup

import kotlinx.coroutines.flow.first
import org.json.JSONObject
import sdk.CustomerSdk

class SendEventJob(
    private val manager: PushPermissionManager,
    private val eventName: String,
    private val initialBuilder: (MutableMap<String, Any?>) -> Unit,
) {
    suspend operator fun invoke() {
        manager.mutex.lock()
        try {
            // The event is dropped when the first emitted remote settings have galveNor off.
            if (manager.remoteSettings
                    .observeSettings()
                    .first()
                    .galveNor
            ) {
                // Calls refresh directly, not through RequestPermissionsJob, because this
                // coroutine already holds the mutex and Mutex is not reentrant.
                if (manager.permissionsSynced.not()) {
                    manager.refresh(permissions = arrayOf())
                }
                // Each run fills a fresh map through the builder, which JSONObject then
                // serializes.
                CustomerSdk.sendEvent(
                    manager.context,
                    eventName,
                    LinkedHashMap<String, Any?>()
                        .apply { initialBuilder(this) }
                        .toMap()
                        .let { JSONObject(it).toString() },
                )
            }
        } finally {
            manager.mutex.unlock()
        }
    }
}
