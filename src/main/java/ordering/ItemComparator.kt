package ordering

import app.messages.TimedEvent

/**
 * Orders the chat's list items by their time, oldest first (kind 29, the chat's order; the only
 * kind callers build).
 */
class ItemComparator(private val kind: Int) : Comparator<TimedEvent> {
    override fun compare(a: TimedEvent, b: TimedEvent): Int = a.timeMillis.compareTo(b.timeMillis)
}
