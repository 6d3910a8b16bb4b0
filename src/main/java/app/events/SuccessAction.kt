/*
 * Success screen event with an order ID and an optional CSAT question ID, handed whole to
 * addCardListener.
 */
package app.events

data class SuccessAction(val orderId: String, val csatQuestionId: String?) :
    ScreenEvent("Success") {
    override fun toString(): String = "Success(orderId=$orderId, csatQuestionId=$csatQuestionId)"
}
