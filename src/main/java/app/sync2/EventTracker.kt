/*
 * Wraps an AnalyticsTracker and defers events until the app is active and the session is ready.
 * track puts each event, except "push_received", on an unlimited channel. init starts two
 * collectors on the io dispatcher. One feeds the channel to EventFlusher kind 0. The other watches
 * the lifecycle stateFlow and runs the kind 1 replay on each ActiveState. pendingEvents and
 * completion are shared with EventFlusher, which touches the list only while it holds the mutex.
 */
package app.sync2

import activity.ActiveState
import activity.ActivityEvent
import activity.ActivityWatcher
import activity.IdleState
import analytics2.AnalyticsTracker
import app.activitytrack.ActivityLifecycleTracker
import auth.AuthStore
import scope.CoroutineDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class EventTracker(
  internal val delegate: AnalyticsTracker,
  coroutineDispatchers: CoroutineDispatchers,
  internal val activityWatcher: ActivityWatcher,
  private val authStore: AuthStore,
  internal val onLaunched: (AnalyticsTracker) -> Unit
) : AnalyticsTracker, CoroutineScope {
  override val coroutineContext: CoroutineContext get() = dispatcher

  private val dispatcher = coroutineDispatchers.io

  private val eventQueue = Channel<Pair<String, Array<out Pair<String, Any?>>>>(Channel.UNLIMITED)
  /**
   * This is a plain, unsynchronised list, so it must be guarded by completion.
   */
  internal val pendingEvents = mutableListOf<Pair<String, Array<out Pair<String, Any?>>>>()
  internal val completion = Mutex()

  init {
    launch(dispatcher) {
      eventQueue
        .receiveAsFlow()
        .collect(EventFlusher(this@EventTracker, 0))
    }
    // scan first emits its seed with IdleState, which filter drops. Every later ActiveState value
    // passes through and starts a drain; the Boolean is always false.
    launch(dispatcher) {
      (activityWatcher as ActivityLifecycleTracker).stateFlow
        .scan(Pair<Boolean, Any?>(false, IdleState)) { _, state -> Pair(false, state) }
        .filter { it.second is ActiveState }
        .map { it.second as ActivityEvent }
        .collect(EventFlusher(this@EventTracker, 1))
    }
  }

  override fun getEnvironments(): Map<String, Any?> {
    return delegate.getEnvironments()
  }

  override fun setEnvironments(vararg environments: Pair<String, Any?>) {
    delegate.setEnvironments(*environments)
  }

  override fun track(event: String, vararg params: Pair<String, Any?>) {
    // "push_received" skips both the queue and the ActiveState gate, so it can reach the delegate
    // ahead of earlier events.
    if (event != "push_received") {
      // eventQueue has an unlimited buffer, so trySend enqueues the event at once and in call
      // order, without blocking track.
      eventQueue.trySend(Pair(event, params))
    } else {
      delegate.track(event, *params)
    }
  }

  /**
   * This returns at once when there is no auth data. Otherwise it polls every 100 ms, first until
   * "kitchen" or "KITCHEN" is non-null and then "active_order" or "ACTIVE_ORDER". There is no
   * timeout, and callers hold completion while they wait.
   */
  internal suspend fun awaitSessionReady() {
    authStore.getAuthData() ?: return
    while (delegate.getEnvironments().run { get("kitchen") ?: get("KITCHEN") } == null) {
      delay(100)
    }
    while (delegate.getEnvironments().run { get("active_order") ?: get("ACTIVE_ORDER") } == null) {
      delay(100)
    }
  }
}
