// Stand-in for the Galvenor push SDK's utilities (cloud.galvenor.mobile_sdk.utils.GalvenorUtils); the SDK
// itself is not served by any registry.
package cloud.galvenor.mobile_sdk.utils

object GalvenorUtils {

    @JvmField
    val appUtils: AppUtils = AppUtils()

    class AppUtils {
        /** The block's result, or [default] when it throws (logged by [LoggingExceptionHandler]). */
        fun runSafely(default: Any?, block: () -> Any?): Any? = LoggingExceptionHandler.runCatching(default, block)
    }
}
