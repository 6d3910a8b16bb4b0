package app.navigation2

import app.logging.DebugLog
import app.logging.LogLevel

class LoggerPlugin : EventSink {

    /**
     * Logs only when DebugLog is enabled; a null msg falls back to the property's log tag.
     */
    override fun onError(property: Any, msg: String?, exception: Throwable) {
        val level = LogLevel.DEBUG
        val logger = DebugLog.instance
        if (logger.isEnabled()) {
            logger.log(
                level,
                msg ?: logTag(property),
                stackTraceToString(exception)
            )
        }
    }
}
