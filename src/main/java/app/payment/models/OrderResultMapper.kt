package app.payment.models

import app.api.session.CreateOrderDataDto
import payment.models.MakeOrderResult

/**
 * Maps the create-order reply to the order result. Absent texts become empty; the order id and the
 * bank invoice id come from the SberPay part of the reply when it is present (order_id,
 * sbol_bank_invoice_id), the order id otherwise from the order itself.
 */
fun CreateOrderDataDto.toOrderResult(): MakeOrderResult = MakeOrderResult(
    result = result.orEmpty(),
    transactionId = transaction_id?.toString().orEmpty(),
    paReq = pa_req.orEmpty(),
    acsUrl = acs_url.orEmpty(),
    termUrl = term_url.orEmpty(),
    message = message.orEmpty(),
    orderId = sber_pay?.accessToken ?: order?.id.orEmpty(),
    bankInvoiceId = sber_pay?.sessionId,
)
