package logging

import android.util.Log

/**
 * Holds the logger the app's debug log lines go through.
 */
object Logs {

    val logger = LogWriter()

    /**
     * Writes lines to logcat once enabled (debug builds switch it on at start-up).
     */
    class LogWriter {
        @Volatile
        var enabled: Boolean = false

        fun isLoggable(): Boolean = enabled

        fun log(level: LogLevel, tag: String, message: String) {
            Log.println(level.priority, tag, message)
        }
    }
}
