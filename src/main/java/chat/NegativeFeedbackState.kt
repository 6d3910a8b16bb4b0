/*
 * Nullable feedback content with separate loading flags for fetching content and sending.
 */
package chat

data class NegativeFeedbackState(
    val contentLoading: Boolean,
    val sendingLoading: Boolean,
    val content: NegativeFeedbackContent?
)
