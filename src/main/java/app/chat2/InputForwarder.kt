/*
 * Turns a one-argument string callback into store events: inputType 0 sends the string as a reason
 * click, and any other value sends it as a comment change.
 */
package app.chat2

import chat.OnCommentChange
import chat.OnReasonClick
import kotlin.jvm.internal.Lambda

internal class InputForwarder(
    private val store: NegativeFeedbackViewModel,
    private val inputType: Int,
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(input: String) {
        when (inputType) {
            0 -> store.onEvent(
                OnReasonClick(input)
            )

            else -> store.onEvent(
                OnCommentChange(input)
            )
        }
    }
}
