package activity

import android.app.Activity

/**
 * The lifecycle state of an activity as ActivityLifecycleTracker records it. Every state but
 * IdleState carries the activity it was reported for (null once that activity was collected).
 */
sealed class ActivityEvent

class CreatedState(val payload: Activity?) : ActivityEvent()

class StartedState(val payload: Activity?) : ActivityEvent()

/** The activity is resumed: it is in the foreground and takes input. */
class ActiveState(val payload: Activity?) : ActivityEvent()

class PausedState(val payload: Activity?) : ActivityEvent()

class StoppedState(val payload: Activity?) : ActivityEvent()

class DestroyedState(val payload: Activity?) : ActivityEvent()

/** No activity is tracked. */
object IdleState : ActivityEvent()
