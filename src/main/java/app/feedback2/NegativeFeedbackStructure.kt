/*
 * Data for one negative-feedback question: order identifiers, question, answer, button, options
 * and title.
 */
package app.feedback2

data class NegativeFeedbackStructure(
    val orderId: String,
    val orderNumber: String,
    val questionId: String,
    val answerId: String,
    val button: String,
    val options: List<Option>,
    val title: String
)
