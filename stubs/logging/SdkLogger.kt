// Stand-in for the Galvenor push SDK's logger (cloud.galvenor.*), which the app imports as
// logging.SdkLogger; the SDK itself is not served by any registry.
package logging

import android.util.Log

/**
 * Writes the SDK's messages to logcat, tagged with the calling object's class. Debug and warning
 * messages are written only while [isLoggingEnabled]; errors always are.
 */
object SdkLogger {

    private const val TAG = "GalvenorSdk"

    @Volatile
    var isLoggingEnabled: Boolean = true

    fun debug(owner: Any, message: String) {
        if (isLoggingEnabled) {
            Log.d(TAG, "${owner.javaClass.simpleName}: $message")
        }
    }

    fun warn(owner: Any, message: String, error: Throwable? = null) {
        if (isLoggingEnabled) {
            Log.w(TAG, "${owner.javaClass.simpleName}: $message", error)
        }
    }

    fun error(owner: Any, message: String, error: Throwable? = null) {
        Log.e(TAG, "${owner.javaClass.simpleName}: $message", error)
    }
}
