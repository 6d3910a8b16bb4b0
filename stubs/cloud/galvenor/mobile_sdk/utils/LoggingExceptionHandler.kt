// Stand-in for the push SDK's exception guard (cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler);
// the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.utils

import logging.SdkLogger

object LoggingExceptionHandler {

    /** The block's result, or [default] when it throws; the exception is logged, not rethrown. */
    fun <T> runCatching(default: T, block: () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            SdkLogger.error(this, "task failed", e)
            default
        }

    /** [runCatching] under the name the SDK's push parsing calls. */
    fun runOrDefault(default: Any?, block: () -> Any?): Any? = runCatching(default, block)
}
