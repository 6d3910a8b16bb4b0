/*
 * Builds a state-update function from an index and an event. Index 0 copies the state with the
 * smile index as its rate, and any other index copies it with the comment text.
 */
package feedback2

import app.garsalia.ClickEvent
import app.garsalia.GarsaLiaState
import app.garsalia.OnCommentChange
import app.garsalia.SmileClickEvent

internal class StateReducer(private val index: Int, private val event: ClickEvent) : Function1<GarsaLiaState, GarsaLiaState> {
    fun reduce(state: GarsaLiaState): GarsaLiaState {
        return when (index) {
            // The event must match the index, SmileClickEvent for 0 and OnCommentChange otherwise,
            // or the cast throws. handleEvent always pairs them this way.
            0 -> state.copy(rate = (event as SmileClickEvent).smileIndex)
            else -> state.copy(comment = (event as OnCommentChange).text)
        }
    }

    override fun invoke(p1: GarsaLiaState): GarsaLiaState {
        return reduce(p1)
    }
}
