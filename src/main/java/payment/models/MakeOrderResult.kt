/*
 * Order creation response with result, message, order id and 3-D Secure fields, where only
 * bankInvoiceId may be null.
 */
package payment.models

data class MakeOrderResult(
    val result: String,
    val transactionId: String,
    val paReq: String,
    val acsUrl: String,
    val termUrl: String,
    val message: String,
    val orderId: String,
    val bankInvoiceId: String?,
)
