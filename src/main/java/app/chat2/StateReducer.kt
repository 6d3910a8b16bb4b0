/*
 * Builds state transforms for the feedback screen: each instance holds one event and maps the
 * current state to a new one.
 */
package app.chat2

import chat.ChatUiEvent
import chat.NegativeFeedbackState
import chat.OnCommentChange
import chat.OnReasonClick
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.toImmutableList

// Reducer type 0 applies a comment change, 1 toggles a reason; both then refresh the send flag.
internal class StateReducer private constructor(
    private val reducerType: Int,
    private val store: NegativeFeedbackViewModel,
    private val event: ChatUiEvent,
) : Lambda<NegativeFeedbackState>(1), (NegativeFeedbackState) -> NegativeFeedbackState {

    /**
     * Passing the store first gives type 1, the reason toggle.
     */
    constructor(store: NegativeFeedbackViewModel, event: ChatUiEvent) : this(1, store, event)

    /**
     * Passing the event first gives type 0, the comment change, so the event must be an
     * OnCommentChange or invoke throws.
     */
    constructor(event: ChatUiEvent, store: NegativeFeedbackViewModel) : this(0, store, event)

    override operator fun invoke(currentState: NegativeFeedbackState): NegativeFeedbackState {
        val updated = when (reducerType) {
            0 -> currentState.copy(
                content = currentState.content?.copy(
                    comment = (event as OnCommentChange).comment
                )
            )

            else -> currentState.copy(
                content = currentState.content?.let { content ->
                    content.copy(
                        reasons = content.reasons.map { item ->
                            if (item.id == (event as OnReasonClick).id) {
                                // Only reasons whose id equals the clicked id are flipped; if
                                // content is null, both branches leave it null.
                                item.copy(isChecked = item.isChecked.not())
                            } else
                                item
                        }.toImmutableList()
                    )
                }
            )
        }
        // The enabled flag is recomputed from the already updated content, so it reflects the edit
        // just made.
        return updated.copy(
            content = updated.content?.let { content ->
                content.copy(buttonEnabled = store.isSubmittable(content))
            }
        )
    }
}
