package logging

import app.navigation2.EventSink
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The registered error listeners. Code that catches an error it cannot handle passes it to every
 * listener; listeners are added once at startup (e.g. app.navigation2.LoggerPlugin).
 */
object AnalyticsLogger {
    val listeners: MutableList<EventSink> = CopyOnWriteArrayList()
}
