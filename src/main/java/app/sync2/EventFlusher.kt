/*
 * Routes EventTracker's two collected flows. Kind 0 handles each queued event: it sends the event
 * to the delegate when the watcher's state is ActiveState, or otherwise buffers it in
 * pendingEvents. Any other kind replays and clears that buffer each time the state turns active.
 * Both paths hold tracker.completion, so buffering and replay never interleave.
 */
package app.sync2

import activity.ActiveState
import activity.ActivityEvent
import app.activitytrack.ActivityLifecycleTracker
import kotlinx.coroutines.flow.FlowCollector

class EventFlusher(
  private val tracker: EventTracker,
  private val kind: Int
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) =
    when (kind) {
      0 -> flushEvent(value as Pair<String, Array<out Pair<String, Any?>>>)
      else -> {
        // the event itself is not used, only its type is checked
        value as ActivityEvent
        drainPending()
      }
    }

  private suspend fun flushEvent(pair: Pair<String, Array<out Pair<String, Any?>>>) {
    try {
      tracker.completion.lock(null)
      try {

        // The state is read while holding the lock, so an event that arrives during a replay waits
        // and then goes straight to the delegate.
        if ((tracker.activityWatcher as ActivityLifecycleTracker).stateFlow.value is ActiveState) {
          tracker.awaitSessionReady()
        } else {
          tracker.pendingEvents.add(pair)
          return
        }
        tracker.delegate.track(pair.first, *pair.second)
      } finally {
        tracker.completion.unlock(null)
      }
    } catch (e: Exception) {
      // exceptions are dropped so the collector keeps running
    }
  }

  private suspend fun drainPending() {
    try {
      tracker.completion.lock(null)
      try {
        tracker.awaitSessionReady()
        // onLaunched runs before the buffered events are replayed.
        tracker.onLaunched(tracker.delegate)
        for (pair in tracker.pendingEvents) {
          tracker.delegate.track(pair.first, *pair.second)
        }
        tracker.pendingEvents.clear()
      } finally {
        tracker.completion.unlock(null)
      }
    } catch (e: Exception) {
      // exceptions are dropped so the collector keeps running
    }
  }
}
