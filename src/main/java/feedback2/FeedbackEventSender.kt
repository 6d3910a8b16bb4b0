/*
 * Turns a fixed index into a button event for the view model: 0 sends CloseClickEvent, 1 sends
 * NextClickEvent, and any other index sends NextButtonClickEvent.
 */
package feedback2

import app.garsalia.CloseClickEvent
import app.garsalia.NextButtonClickEvent
import app.garsalia.NextClickEvent

internal class FeedbackEventSender(private val index: Int, private val viewModel: NegativeFeedbackViewModel) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> viewModel.onEvent(CloseClickEvent())
            // In handleEvent this submits with sendNow true, and NextButtonClickEvent submits with
            // false.
            1 -> viewModel.onEvent(NextClickEvent())
            else -> viewModel.onEvent(NextButtonClickEvent())
        }
    }
}
