/*
 * Turns a view callback value into an event: index 0 sends the value as a SmileClickEvent rating,
 * and any other index sends it as OnCommentChange text.
 */
package feedback2

import app.garsalia.OnCommentChange
import app.garsalia.SmileClickEvent

internal class ViewEventHandler(private val index: Int, private val viewModel: NegativeFeedbackViewModel) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            // toInt drops any fraction, so 2.7 becomes 2, and a non-Number value throws.
            0 -> viewModel.onEvent(SmileClickEvent((p1 as Number).toInt()))
            else -> viewModel.onEvent(OnCommentChange(p1 as String))
        }
    }
}
