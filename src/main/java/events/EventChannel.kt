package events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A channel of signals without a value: `GalvenorDispatchLambda` kind 7 emits one into [events].
 */
class EventChannel {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
