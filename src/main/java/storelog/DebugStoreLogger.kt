package storelog

import app.coroutines4.StoreEvent

/**
 * Describes store events and actions for the debug log.
 */
object DebugStoreLogger {

    fun describe(value: Any?): String = when (value) {
        null -> "null"
        is StoreEvent -> "${value::class.java.simpleName}(${value.logName})"
        else -> value.toString()
    }
}
