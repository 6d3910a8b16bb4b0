/*
 * Chat event carrying the order id for opening dish feedback.
 */
package chat

class OpenDishesFeedback(
    val orderId: String
) : ChatEvent("OpenDishesFeedback")
