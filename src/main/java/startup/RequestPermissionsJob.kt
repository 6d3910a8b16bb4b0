/*
 * Runs a permission refresh while holding the manager's mutex, passing a copy of the given array.
 */
package startup

import kotlin.Pair

class RequestPermissionsJob(

    private val manager: PushPermissionManager,
    private val permissions: Array<out Pair<String, String>>,

) {
    suspend operator fun invoke() {
        manager.mutex.lock()
        try {
            manager.refresh(permissions = permissions.copyOf())
        } finally {
            manager.mutex.unlock()
        }
    }
}
