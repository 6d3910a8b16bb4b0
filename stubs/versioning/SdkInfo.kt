// Stand-in for the Galvenor push SDK's API-call check (its R8-renamed `versioning.SdkInfo`); the SDK
// itself is not served by any registry.
package versioning

import logging.SdkLogger

object SdkInfo {
    /** Logs that [method] of the SDK's public API was called on [owner]. */
    fun check(owner: Any, method: String) {
        SdkLogger.debug(owner, "$method called")
    }
}
