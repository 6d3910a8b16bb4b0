package app.navigation2

import logging.Logs as DebugLog
import logging.LogLevel

class LoggerPlugin : EventSink {

    /**
     * Logs only when DebugLog is enabled; a null msg falls back to the property's log tag.
     */
    override fun onError(property: Any, msg: String?, exception: Throwable) {
        val level = LogLevel.DEBUG
        val logger = DebugLog.logger
        if (logger.isLoggable()) {
            logger.log(
                level,
                msg ?: logTag(property),
                exception.stackTraceToString()
            )
        }
    }
}

/** The tag a report logs under when it has no message: a tag passed as text, else the reporter's class name. */
internal fun logTag(property: Any): String = property as? String ?: property.javaClass.simpleName
