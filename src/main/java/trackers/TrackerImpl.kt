package trackers

import android.util.Log

/** Sends tracked events to the log. */
class TrackerImpl {
    fun track(events: List<Any>) {
        events.forEach { Log.d("Tracker", it.toString()) }
    }
}
