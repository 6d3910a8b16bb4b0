package reducers

import app.chat.screen.ChatScreenState
import app.messages.TimedEvent
import kotlinx.collections.immutable.toImmutableList

/**
 * The chat screen's state reducer of kind [kind] with its [value]: kind 15 (the one callers build)
 * shows [value], the sender's list of new messages, as the state's new messages.
 */
class StateReducer(private val kind: Int, private val value: Any?) : (ChatScreenState) -> ChatScreenState {
    override fun invoke(state: ChatScreenState): ChatScreenState {
        @Suppress("UNCHECKED_CAST")
        val messages = (value as List<TimedEvent>?).orEmpty()
        return state.copy(newMessages = messages.toImmutableList())
    }
}
