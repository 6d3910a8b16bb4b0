/*
 * Feedback event carrying an order id and a liked flag, with the string "FeedbackLikeComplete"
 * passed up to its FeedbackEvent base.
 */
package app.feedback4

class FeedbackLikeComplete(
    val orderId: String,
    val liked: Boolean,
) : FeedbackEvent("FeedbackLikeComplete")
