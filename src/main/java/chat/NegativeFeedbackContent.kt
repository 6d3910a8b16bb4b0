/*
 * Negative feedback data for one order: its reasons, comment, and the button's text and enabled
 * flag.
 */
package chat

import kotlinx.collections.immutable.ImmutableList as ItemList

data class NegativeFeedbackContent(
    val orderId: String,
    val orderNumber: String,
    val title: String,
    val reasons: ItemList<DislikeReason>,
    val buttonText: String,
    val buttonEnabled: Boolean,
    val comment: String
)
